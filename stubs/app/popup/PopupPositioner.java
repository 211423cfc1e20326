// Stand-in for Compose ui.window PopupPositionProvider: the type of a popup's position provider.
package app.popup;

public interface PopupPositioner {
}
