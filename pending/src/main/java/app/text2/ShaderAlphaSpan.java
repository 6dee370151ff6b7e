/*
 * Character span that paints text with a shader held by the span and an optional alpha, and keeps
 * a snapshot-state color that starts at k_2.c. Paint is changed only in updateDrawState.
 */
package app.text2;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.actions.j_2;

import a1.j1_2;

import i0.e0;
import i0.r;
import i0.w0_2;

import io.ktor.util.t_2;

import z0.k_2;

public final class ShaderAlphaSpan extends CharacterStyle implements UpdateAppearance {

    public final j1_2 brush;

    public final float alpha;

    public final ParcelableSnapshotMutableState color;

    public final e0 shader;

    public ShaderAlphaSpan(j1_2 brush, float alpha) {
        this.brush = brush;
        this.alpha = alpha;
        k_2.Companion.getClass();
        long defaultColor = k_2.c;
        k_2 colorVal = new k_2(defaultColor);
        this.color = r.H(colorVal, w0_2.j);

        j_2 initializer = new j_2(this, 13);
        // The shader value comes from r.A applied to an initializer bound to this span, and it is
        // read again on every draw.
        this.shader = r.A(initializer);
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        float alpha = this.alpha;
        // A NaN alpha leaves the paint alpha untouched; otherwise alpha is clamped to 0..1 and
        // scaled, so 1.4 becomes 1 and 255 is passed to m8.a_2.N.
        if (!Float.isNaN(alpha)) {
            paint.setAlpha(m8.a_2.N(t_2.J(alpha, 0.0f, 1.0f) * 255));
        }
        paint.setShader((Shader) this.shader.getValue());
    }
}
