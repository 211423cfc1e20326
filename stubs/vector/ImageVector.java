// Stand-in for Jetpack Compose: a vector icon; nothing of it is used (icons draw as solid shapes).
package vector;

public final class ImageVector {
}
