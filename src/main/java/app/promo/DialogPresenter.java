/*
 * Base for screens shown inside a ScreenHost: it keeps the host and a light-themed context built
 * on the host's activity, offers no-op lifecycle hooks for subclasses, and reports a closed host
 * to RequestRegistry once per presenter. The static wrapInCard gives a content view either a drawn
 * border or rounded corners, then centres and pads it according to screen size.
 */
package app.promo;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.ads2.AppContext;
import app.ads2.MainThread;
import util.ViewHelper;

public abstract class DialogPresenter {
    /**
     * Set by the first successful reportDismissedIfClosed so later calls do not cancel the request
     * again.
     */
    public boolean closeReported;
    public final Object host;
    public final ContextThemeWrapper themedContext;

    public abstract View createView(Bundle arguments, Bundle savedInstanceState);

    public void onPause() {
    }

    public void onDestroy() {
    }

    /**
     * Closeability depends only on whether the concrete subclass extends CloseablePresenter.
     */
    public boolean isCloseable() {
        return this instanceof CloseablePresenter;
    }

    public void closeScreen() {
        if (!((ScreenHost) this.host).isClosed()) {
            ((ScreenHost) this.host).close();
        }
    }

    public void onRestoreState(Bundle savedScreenState) {
    }

    public View getContentView() {
        return null;
    }

    public void onResume() {
    }

    public boolean handleBack() {
        return false;
    }

    public DialogPresenter(ScreenHost screenHost) {
        this.host = screenHost;
        this.themedContext = new ContextThemeWrapper(screenHost.getActivity(), android.R.style.Theme_DeviceDefault_Light);
    }

    public static void reportDismissedIfClosed(DialogPresenter presenter) {
        if (!presenter.closeReported && ((ScreenHost) presenter.host).isClosed()) {
            presenter.closeReported = true;
            // The request id comes from the host's "aid" argument, -1 when absent, and is
            // cancelled with code 3.
            RequestRegistry.cancel(((ScreenHost) presenter.host).getArguments().getInt("aid", -1), 3);
        }
    }

    public static int getAdId(ScreenHost screenHost) {
        return screenHost.getArguments().getInt("aid", -1);
    }

    public static RelativeLayout wrapInCard(View view) {
        FrameLayout frameLayout;
        view.setMinimumWidth(AppContext.dpToPx(288.0f));
        view.getContext();
        // Border styles 0 and 1 keep the view's own background and only round its corners; styles
        // 2, 3 and 4 put the view in a bordered frame.
        int borderStyle = DialogStyle.get().borderStyle;
        if (borderStyle != 0 && borderStyle != 1) {
            view.getContext();
            int borderColor = DialogStyle.get().borderColor;
            int borderDp;
            // Style 2, 3 or 4 picks a 2, 4 or 8 dp border; at a density of 3 a 4 dp border is 12
            // px of stroke, 12 px margins and a 3 px corner radius.
            if (borderStyle == 2) {
                borderDp = 2;
            } else if (borderStyle == 3) {
                borderDp = 4;
            } else if (borderStyle == 4) {
                borderDp = 8;
            } else {
                throw new NullPointerException();
            }
            int borderPx = AppContext.dpToPx(borderDp);
            ViewGroup.MarginLayoutParams marginLayoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Margins equal to the stroke width keep the content inside the drawn border instead
            // of under it.
            marginLayoutParams.setMargins(borderPx, borderPx, borderPx, borderPx);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setStroke(borderPx, borderColor);
            gradientDrawable.setCornerRadius(borderPx / 4.0f);
            frameLayout = new FrameLayout(view.getContext());
            ((ViewHelper) AppContext.viewHelper()).getClass();
            frameLayout.setBackground(gradientDrawable);
            frameLayout.addView(view, marginLayoutParams);
        } else {
            frameLayout = null;
        }
        if (frameLayout != null) {
            view = frameLayout;
        } else {
            Drawable background = view.getBackground();
            // Without a frame, the first layer of a non-empty LayerDrawable background is the one
            // that gets rounded.
            if (background instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) background;
                if (layerDrawable.getNumberOfLayers() > 0) {
                    background = layerDrawable.getDrawable(0);
                }
            }
            // A plain ColorDrawable has no corner radius, so it is replaced on the view by a
            // GradientDrawable of the same colour.
            if (background instanceof ColorDrawable) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(((ColorDrawable) background).getColor());
                ((ViewHelper) AppContext.viewHelper()).getClass();
                view.setBackground(gradientDrawable);
                background = gradientDrawable;
            }
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setCornerRadius((float) AppContext.dpToPx(2.0f));
            }
        }
        // Outer padding is 32 dp on tablets, otherwise 16 dp when the smallest screen width is at
        // least 360 dp and 8 dp below that.
        int padding = AppContext.dpToPx(MainThread.isTablet(view.getContext()) ? 32.0f
                : view.getContext().getResources().getConfiguration().smallestScreenWidthDp >= 360 ? 16.0f : 8.0f);
        RelativeLayout layout = AdDisplay.wrapCentered(view, null);
        layout.setPadding(padding, padding, padding, padding);
        return layout;
    }
}
