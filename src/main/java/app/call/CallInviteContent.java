/*
 * Draws the incoming-call screen as a Compose function: a column over a three-stop gradient
 * holding the call-type title, a shaped u1_2.a box whose content is a CallTypeIcon for isVideo,
 * the caller's name, a fixed invitation line, and a row with the reject and accept buttons.
 * Per-parameter change flags are gathered into dirty so that the whole body can be skipped when
 * none of them differ. The column and the row are emitted with the same node-setup sequence. The
 * row reuses the node factory, the setters and the applier check that were computed for the
 * column. A restart lambda holding the original arguments is stored on the scope at the end.
 */
package app.call;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.layout.FillElement;

import b0.l2_2;
import b0.s1_2;
import b0.y1_2;

import g1.j0_2;

import java.util.List;

import p.p0_2;

import z.o0_2;
import z.u1_2;

public abstract class CallInviteContent {
   /**
    * Built from the same colour constant as the first gradient stop in InviteContent.
    */
   public static final long accentColor;

   static {
      accentColor = androidx.compose.ui.graphics.a_2.c(4278698336L);
   }

   public static final void InviteContent(String name, boolean isVideo, kotlin.jvm.functions.Function0 onAccept, kotlin.jvm.functions.Function0 onReject, b0.m_2 composer, int changed) {
      b0.q_2 composerImpl = (b0.q_2)composer;
      composerImpl.V(1763967712);
      int dirty;
      // Bits 1-3 of changed (mask 14) belong to name. Only when the caller left them zero is name
      // checked here: dirty gets 4 if composerImpl.g returns true and 2 otherwise. Each later
      // parameter uses the same scheme three bits higher: isVideo 32/16, onAccept 256/128,
      // onReject 2048/1024.
      if ((changed & 14) == 0) {
         dirty = 2;
         if (composerImpl.g(name)) {
            dirty = 4;
         }

         dirty = changed | dirty;
      } else {
         dirty = changed;
      }

      int flag;
      if ((changed & 112) == 0) {
         if (composerImpl.h(isVideo)) {
            flag = 32;
         } else {
            flag = 16;
         }

         dirty |= flag;
      }

      if ((changed & 896) == 0) {
         if (composerImpl.i(onAccept)) {
            flag = 256;
         } else {
            flag = 128;
         }

         dirty |= flag;
      }

      if ((changed & 7168) == 0) {
         if (composerImpl.i(onReject)) {
            flag = 2048;
         } else {
            flag = 1024;
         }

         dirty |= flag;
      }

      // Nothing changed and the composer may skip: reuse the previous composition.
      if ((dirty & 5851) == 1170 && composerImpl.B()) {
         // This branch is taken when dirty has 2, 16, 128 and 1024 set (2+16+128+1024 = 1170) and
         // has bit 0 and bits 8, 64, 512 and 4096 clear. In other words, every parameter took the
         // false branch above, or the caller passed those same bits.
         composerImpl.P();
      } else {
         String title;
         // The title is one of two fixed strings, chosen only by isVideo.
         if (isVideo) {
            title = "视频通话来电";
         } else {
            title = "语音通话来电";
         }

         // Vertical background gradient built from three colours.
         t0.q_2[] colors = new t0.q_2[3];
         colors[0] = new t0.q_2(androidx.compose.ui.graphics.a_2.c(4278698336L));
         colors[1] = new t0.q_2(androidx.compose.ui.graphics.a_2.c(4278955634L));
         colors[2] = new t0.q_2(androidx.compose.ui.graphics.a_2.c(4281231536L));
         List colorList = kotlin.collections.CollectionsKt.listOf(colors);
         long gradientStart = s0.c_2.b;
         long gradientEnd = s0.c_2.c;
         t0.a0_2 gradient = new t0.a0_2(colorList, null, gradientStart, gradientEnd, 0);
         n0.l_2 modifier = n0.l_2.b;
         n0.o_2 columnModifier = androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.a_2.c(androidx.compose.foundation.layout.c_2.b, gradient), 32.0F, 64.0F);
         n0.e_2 horizontalAlignment = n0.a_2.s;
         composerImpl.U(-483455358);
         j0_2 columnPolicy = p.r_2.a(p.i_2.c, horizontalAlignment, composerImpl);
         composerImpl.U(-1323940314);
         int columnHash = composerImpl.P;
         s1_2 columnLocals = composerImpl.p();
         i1.j_2 nodeFactory = i1.k_2.b;
         j0.c_2 columnContent = androidx.compose.ui.layout.a_2.i(columnModifier);
         // The applier check is computed once and reused for the row. When it fails, z.a0_2.a0()
         // runs and the method exits by throwing, so no node is emitted.
         boolean validApplier = composerImpl.a instanceof b0.d_2;
         if (!validApplier) {
            z.a0_2.a0();
            throw null;
         } else {
            composerImpl.X();
            if (composerImpl.O) {
               composerImpl.o(nodeFactory);
            } else {
               composerImpl.j0();
            }

            i1.i_2 setMeasurePolicy = i1.k_2.e;
            z.a0_2.y0(composerImpl, columnPolicy, setMeasurePolicy);
            i1.i_2 setLocals = i1.k_2.d;
            z.a0_2.y0(composerImpl, columnLocals, setLocals);
            i1.i_2 setCompositeHash = i1.k_2.f;
            // The composite hash is written only when composerImpl.O is set or K() differs from
            // columnHash, so an equal hash is not rewritten.
            if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.K(), columnHash)) {
               androidx.lifecycle.v_2.q(columnHash, composerImpl, columnHash, setCompositeHash);
            }

            androidx.lifecycle.v_2.r(0, columnContent, new l2_2(composerImpl), composerImpl, 2058660585);
            androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.c(modifier, 48.0F), composerImpl);
            long white = t0.q_2.c;
            z.l2_2.b(title, null, t0.q_2.b(white, 0.85F), x1.i_2.D(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3456, 0, 131058);
            androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.c(modifier, 52.0F), composerImpl);
            t.e_2 avatarShape = t.f_2.a(28);
            long avatarBackground = t0.q_2.b(white, 0.2F);
            u1_2.a(androidx.compose.foundation.layout.c_2.e(modifier, 100.0F), avatarShape, avatarBackground, 0.0F, 0.0F, z.a0_2.M(composerImpl, 2025003377, new CallScreenLambda(isVideo)), composerImpl, 12583302, 120);
            androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.c(modifier, 20.0F), composerImpl);
            // dirty & 14 hands name's own change bits to the text call, so that call's skipping
            // follows the same flags.
            z.l2_2.b(name, null, white, x1.i_2.D(26), null, u1.l_2.l, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, dirty & 14 | 200064, 0, 131026);
            androidx.compose.foundation.layout.b_2.c(androidx.compose.foundation.layout.c_2.c(modifier, 6.0F), composerImpl);
            z.l2_2.b("邀请你加入通话", null, t0.q_2.b(white, 0.8F), x1.i_2.D(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3462, 0, 131058);
            androidx.compose.foundation.layout.b_2.c(p.s_2.a(modifier), composerImpl);

            // Row holding the reject and accept buttons.
            FillElement rowModifier = androidx.compose.foundation.layout.c_2.a;
            p.c_2 horizontalArrangement = p.i_2.g;
            n0.f_2 verticalAlignment = n0.a_2.q;
            composerImpl.U(693286680);
            // The row repeats the column's setup with its own policy, hash, locals and content,
            // but with the shared factory and setters.
            j0_2 rowPolicy = p0_2.a(horizontalArrangement, verticalAlignment, composerImpl);
            composerImpl.U(-1323940314);
            int rowHash = composerImpl.P;
            s1_2 rowLocals = composerImpl.p();
            j0.c_2 rowContent = androidx.compose.ui.layout.a_2.i(rowModifier);
            if (!validApplier) {
               z.a0_2.a0();
               throw null;
            } else {
               composerImpl.X();
               if (composerImpl.O) {
                  composerImpl.o(nodeFactory);
               } else {
                  composerImpl.j0();
               }

               z.a0_2.y0(composerImpl, rowPolicy, setMeasurePolicy);
               z.a0_2.y0(composerImpl, rowLocals, setLocals);
               if (composerImpl.O || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.K(), rowHash)) {
                  androidx.lifecycle.v_2.q(rowHash, composerImpl, rowHash, setCompositeHash);
               }

               androidx.lifecycle.v_2.r(0, rowContent, new l2_2(composerImpl), composerImpl, 2058660585);
               t.e_2 buttonShape = t.f_2.a;
               long translucentBlack = androidx.compose.ui.graphics.a_2.b(1191182336);
               float buttonSize = 66;
               // dirty >> 9 & 14 shifts onReject's bits 10-12 down into bits 1-3, the
               // first-parameter slot; for example 2048 >> 9 = 4. The accept button shifts by 6
               // instead, which moves onAccept's bits 7-9 into the same slot.
               o0_2.a(onReject, androidx.compose.foundation.layout.c_2.e(modifier, buttonSize), buttonShape, translucentBlack, 0L, null, null, CallComposables.rejectButton, composerImpl, dirty >> 9 & 14 | 12586032, 112);
               o0_2.a(onAccept, androidx.compose.foundation.layout.c_2.e(modifier, buttonSize), buttonShape, white, 0L, null, null, CallComposables.acceptButton, composerImpl, dirty >> 6 & 14 | 12586032, 112);
               androidx.lifecycle.v_2.u(composerImpl, false, true, false, false);
               androidx.lifecycle.v_2.u(composerImpl, false, true, false, false);
            }
         }
      }

      // This runs whether or not the body was skipped. It stores a new InviteContentRecompose
      // carrying the original changed value rather than dirty.
      y1_2 scope = composerImpl.v();
      if (scope != null) {
         scope.d = new IncomingCallContentLambda(name, isVideo, onAccept, onReject, changed);
      }

   }
}
