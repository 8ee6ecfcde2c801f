/*
 * Builds the styled interstitial layout, supplies a per-device identifier string and sends named
 * analytics events. One shared instance is created lazily by getInstance. createLayout derives a
 * DensityScale from the spec and styles both button text views through styleText. It puts a
 * gradient with a chevron overlay behind the content and hands the content to
 * OfferwallViews.wrapWithOverlay. logEvent builds a timestamped event record and queues it on the
 * EventSender executor, but only when the device is ready and the convoff setting is 0.
 */
package app.promo;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads2.AppContext;
import app.ads2.AutoSizeTextView;
import app.ads2.Supplier;
import app.anim.MarginAnimation;
import app.common.Drawables;
import app.events.ResultListener;
import app.messages.AppEvent;
import app.messages.AppEventBuilder;
import app.promo.api.AdListener;

public class AdViewProvider implements AdListener, ResultListener, LayoutFactory, Supplier {

   /**
    * Set lazily by getInstance. Because it is public, other code can also read it or assign it
    * directly.
    */
   public static AdViewProvider instance;

   public AdViewProvider(View view) {
   }

   /**
    * Synchronized so that concurrent first calls create only one instance.
    */
   public static synchronized AdViewProvider getInstance() {
      if (instance == null) {
         instance = new AdViewProvider();
      }
      return instance;
   }


   /**
    * Animates the view's four margins from their current values to the given ones over 200 ms.
    * MarginAnimation receives each old margin together with its delta, new minus old; a left
    * margin moving from 10 to 40 passes 10 and 30. The view's layout params must be
    * MarginLayoutParams, or the cast throws.
    */
   public static void slideToMargins(
         final View v,
         int newLeft,
         int newTop,
         int newRight,
         int newBottom,
         final TextSwitchListener listener) {
      Animation running = v.getAnimation();
      // A call made while an earlier animation is still running is ignored, so margins are never
      // read halfway through a slide.
      if (running != null && !running.hasEnded()) {
         return;
      }
      ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
      int oldLeft = lp.leftMargin;
      int oldRight = lp.rightMargin;
      int oldTop = lp.topMargin;
      int oldBottom = lp.bottomMargin;
      Animation anim = new MarginAnimation(
            v, newLeft, newRight, newTop, newBottom,
            oldLeft, newLeft - oldLeft,
            oldRight, newRight - oldRight,
            oldTop, newTop - oldTop,
            oldBottom, newBottom - oldBottom);
      anim.setDuration(200);
      if (listener != null) {
         anim.setAnimationListener(listener);
      }
      v.startAnimation(anim);
   }

   /**
    * Gives the view the theme's two-colour button background with a border of 2 scaled dp. Text
    * size and padding are set after OfferwallViews.styleButton, so they win over any size or
    * padding it applies.
    */
   public static void styleText(TextView view, ButtonSpec spec, DensityScale scale) {
      ColorTheme theme = spec.theme;
      Drawable background = Drawables.createButtonBackground(theme.buttonTopColor, theme.buttonBottomColor,
            theme.buttonBorderColor, scale.toPixelsRounded(2), 0);
      view.setBackground(background);

      OfferwallViews.styleButton(view, spec);
      view.setTextSize(13 * scale.scale);
      int paddingX = scale.toPixelsRounded(4);
      int paddingY = scale.toPixelsRounded(8);
      view.setPadding(paddingX, paddingY, paddingX, paddingY);
   }

   @Override
   public Object get() {
      String androidId = Settings.Secure.getString(AppContext.getContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
      if (androidId == null) {
         androidId = "testtest";
      }
      return Long.toHexString(AppContext.hash(androidId));
   }

   @Override
   public RelativeLayout createLayout(Context context, ButtonSpec spec) {
      // Every later dp value in the layout is multiplied by this scale before conversion to
      // pixels.
      DensityScale scale = spec.scaleFor(100, 200);

      int hMargin = scale.toPixelsRounded(4);

      // Ad view
      AutoSizeTextView textView = new AutoSizeTextView(context);
      textView.setText(spec.text);
      // The spec width is compared in pixels against 90 dp: a wider spec allows 4 lines of text
      // and a narrower one allows 5.
      textView.setMaxLines(spec.width > AppContext.dpToPx(90) ? 4 : 5);
      textView.setTypeface(Typeface.SANS_SERIF);
      textView.setTextSize(16 * scale.scale);
      textView.setTextColor(spec.theme.textColor);
      textView.setGravity(Gravity.CENTER);
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
      lp.leftMargin = hMargin;
      lp.rightMargin = hMargin;
      lp.bottomMargin = scale.toPixelsRounded(20);

      AutoSizeTextView exitText = new AutoSizeTextView(context);
      TextView nagCloseButton = new TextView(context);

      // Both button views get identical styling; only the close button is then capped at 3 lines.
      styleText(exitText, spec, scale);
      styleText(nagCloseButton, spec, scale);
      nagCloseButton.setMaxLines(3);

      LinearLayout.LayoutParams exitLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
      exitLp.gravity = Gravity.CENTER;
      exitLp.leftMargin = hMargin;
      exitLp.rightMargin = hMargin;

      Drawable overlay = new VerticalChevronDrawable(spec.theme, scale.toPixelsRounded(40), scale.toPixelsRounded(40), spec.width / 2, -scale.toPixelsRounded(7), spec.width, scale.toPixelsRounded(33));
      Drawable backgroundColor = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{spec.theme.backgroundTop, spec.theme.backgroundBottom});

      // LayerDrawable paints its layers in array order, so the chevron is drawn on top of the
      // gradient.
      Drawable[] background = new Drawable[]{
            backgroundColor, overlay
      };

      Drawable dialogBackground = new LayerDrawable(background);

      LinearLayout content = new LinearLayout(context);
      content.setOrientation(LinearLayout.VERTICAL);
      content.setGravity(Gravity.CENTER);
      content.setBackground(dialogBackground);
      content.addView(textView, lp);
      content.addView(exitText, exitLp);
      // nagCloseButton is not added to content; it reaches the layout only through
      // wrapWithOverlay, together with exitText.
      return OfferwallViews.wrapWithOverlay(content, exitText, nagCloseButton);
   }

   @Override
   public void logEvent(String name) {
      if (Device.instance.isReady() && AppSettings.getInt(0, "convoff") == 0) {
         // Event names are cut to at most 20 characters.
         int limit = name.length() > 20 ? 20 : name.length();
         name = name.substring(0, limit);

         // copyOnWrite runs before each direct write to the builder's instance, as protobuf-lite
         // builders need before mutation. Each field written this way also sets its own bit in
         // bitField.
         AppEventBuilder appEvent = AppEvent.DEFAULT_INSTANCE.toBuilder();
         long now = System.currentTimeMillis();
         appEvent.copyOnWrite();
         AppEvent timedEvent = appEvent.instance;
         timedEvent.bitField |= 4;
         timedEvent.timestamp = now;
         appEvent.setName(name);
         appEvent.copyOnWrite();
         AppEvent typedEvent = appEvent.instance;
         typedEvent.bitField |= 2;
         typedEvent.type = 1;
         AppEvent event = appEvent.build();

         EventSender sender = EventSender.getInstance();
         // Sending runs on the sender's executor, so logEvent returns without waiting for the
         // network.
         sender.executor.execute(new SendEventTask(sender, event, 10000L, 0));
      }
   }

   /**
    * reset and update have empty bodies here and do nothing.
    */
   @Override
   public void reset() {
   }

   @Override
   public void update(int i, Object o) {
   }

   public AdViewProvider() {
   }
}
