/*
 * Decides whether an ad offer may be shown and records when one was claimed, keeping those times
 * in the SDK preferences store. newOfferRule builds an OfferRule holding a minimum interval and a
 * show probability. canShowOffer checks device and display readiness, then the interval since the
 * stored last-offer time, then a random draw. claimOffer runs that check and, if it passes, writes
 * the new times under a lock. The class also creates StateViewModel instances as a ViewModel
 * factory, supplies the install time in epoch seconds, and holds helpers for hashing, line paths
 * and deleting emoji spans around a cursor.
 */
package app.ads;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Path;
import android.text.Editable;
import android.text.Selection;

import androidx.emoji2.text.EmojiSpan;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.promo.AdDisplay;
import app.promo.AppServices;
import app.promo.AppSettings;
import app.promo.Device;

import app.ads2.CacheEditor;
import app.ads2.PrefsFile;
import app.ads2.PrefsLoader;
import app.ads2.PrefsManager;
import app.ads2.Supplier;


import messages.OfferRuleBuilder;
import messages.OfferRule;

import android.view.inputmethod.InputConnection;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.state.StateViewModel;

public class AdGate implements ViewModelProvider.Factory, Supplier {

    /**
     * Hashes the input once with SHA-1, since the loop body runs only for i equal to 0. It returns
     * the first eight of the twenty digest bytes, read big-endian (the ByteBuffer default), as a
     * signed long.
     */
    public static long sha1ToLong(byte[] bytes) {
        try {
            // Get a MessageDigest instance with SHA-1 algorithm
            MessageDigest digest = MessageDigest.getInstance("SHA-1");

            // Update the digest with the input bytes
            for (int i = 0; i <= 0; i++) {
                digest.update(bytes);
            }

            // Get the digest byte array
            byte[] digestBytes = digest.digest();

            // Read the first eight bytes as a long
            return ByteBuffer.wrap(digestBytes).getLong();


        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this wraps a checked exception that is
            // not expected to occur.
            throw new RuntimeException(e);
        }
    }

    /**
     * Treats the AppSettings int as seconds and multiplies by 1000L so the product is computed as
     * a long; for example, 30 becomes 30000 ms. Probability falls back to 1.0. copyOnWrite runs
     * before each direct write to builder.instance, and presence bits 1 and 2 mark the interval
     * and probability fields as set.
     */
    public static OfferRule newOfferRule(int defaultIntervalSeconds, String intervalKey, String probabilityKey) {
        AppSettings settings = AppServices.settings;
        long intervalMillis = AppSettings.getInt(defaultIntervalSeconds, intervalKey) * 1000L;
        double probability = AppSettings.getDouble(probabilityKey, 1.0);
        OfferRuleBuilder builder = OfferRule.DEFAULT_INSTANCE.newBuilder();
        builder.copyOnWrite();
        OfferRule rule = builder.instance;
        rule.presenceBits |= 1;
        rule.intervalMillis = intervalMillis;
        builder.copyOnWrite();
        OfferRule rule1 = builder.instance;
        rule1.presenceBits |= 2;
        rule1.probability = probability;
        return builder.build();
    }

    /**
     * Returns false when the device is not ready or ad display is inactive, and true for a null
     * rule, which sets no limits. Otherwise the last time stored under key (0 if absent) must be
     * at least intervalMillis old, and then a random draw must pass.
     */
    public static boolean canShowOffer(String key, OfferRule rule) {
        if (!Device.instance.isReady() || !AdDisplay.isActive())
            return false;

        if (rule != null) {
            AppSettings settings = AppServices.settings;
            PrefsFile prefsFile = PrefsLoader.loadStore(PrefsManager.instance.sdkPrefs);
            long lastOfferTime = prefsFile.getLong(key, 0);
            long now = System.currentTimeMillis();
            // After this reset the interval check is skipped for the current call, so only the
            // probability draw decides.
            if (lastOfferTime > now) {
                // stored time lies in the future (clock moved back), so reset it
                CacheEditor editor = new CacheEditor(prefsFile);
                editor.putLong(key, 0);
                PrefsManager.applyEdits(editor);
            } else {
                // The comparison is strict, so exactly one interval elapsed passes. With an
                // interval of 60000 and a last time of now minus 30000, this returns false.
                if (lastOfferTime > now - rule.intervalMillis)
                    return false;
            }

            // Math.random() lies in [0, 1), so a probability of 1.0 passes every draw and 0 never
            // does.
            if (Math.random() < rule.probability)
                return true;

            return false;
        } else {
            return true;
        }
    }

    public static Path createLinePath(float startX, float startY, float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    /**
     * Deletes text around a collapsed cursor only when an EmojiSpan overlaps the requested range.
     * Any overlapping span is removed whole. It returns false without editing for a null editable,
     * negative lengths, no selection or a non-empty selection, a failed code-point walk, or no
     * overlapping spans.
     */
    public static boolean deleteSpansInRange(
        InputConnection inputConnection,
        Editable editable,
        int beforeLength,
        int afterLength,
        boolean inCodePoints) {
        if (editable == null || beforeLength < 0 || afterLength < 0) {
            return false;
        }

        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        if (selectionStart == -1 || selectionEnd == -1) {
            return false;
        }
        if (selectionStart != selectionEnd) {
            return false;
        }

        int start, end;

        if (inCodePoints) {
            // In this mode lengths count surrogate pairs as one unit, and findRange returns -1
            // when the text around the cursor has a broken pair.
            start = findRange(editable, selectionStart, -Math.max(beforeLength, 0));
            end = findRange(editable, selectionEnd, Math.max(afterLength, 0));
            if (start == -1 || end == -1)
                return false;
        } else {
            // Char offsets are clamped to the text bounds; for example, a cursor at 2 with
            // beforeLength 5 gives start 0.
            start = Math.max(selectionStart - beforeLength, 0);
            end = Math.min(selectionEnd + afterLength, editable.length());
        }

        EmojiSpan[] spans = editable.getSpans(start, end, EmojiSpan.class);
        // Deletes nothing when no EmojiSpan overlaps the range.
        if (spans == null || spans.length <= 0) {
            return false;
        }

        // Widens the range to cover each overlapping span. A requested range of 4 to 5 inside a
        // span from 3 to 7 deletes 3 to 7, so no partial emoji is left.
        for (EmojiSpan span : spans) {
            int spanStart = editable.getSpanStart(span);
            int spanEnd = editable.getSpanEnd(span);
            start = Math.min(spanStart, start);
            end = Math.max(spanEnd, end);
        }
        start = Math.max(start, 0);
        end = Math.min(end, editable.length());
        // Wrapping the delete in a batch edit lets the input connection see it as one change.
        inputConnection.beginBatchEdit();
        editable.delete(start, end);
        inputConnection.endBatchEdit();
        return true;

    }

    // Moves from offset by count code points, backwards when count is negative.
    // Returns -1 for an invalid offset or a broken surrogate pair.
    private static int findRange(Editable editable, int offset, int count) {
        int length = editable.length();
        int remaining = Math.abs(count);
        if (offset < 0 || length < offset) {
            return -1;
        }
        // True after one half of a surrogate pair has been passed and its partner must come next.
        boolean waitingForPair = false;
        if (count < 0) {
            while (true) {
                if (remaining == 0) {
                    return offset;
                }
                offset--;
                if (offset < 0) {
                    // Hitting the start of the text before count is used up stops at 0, unless it
                    // stops between the halves of a pair.
                    return waitingForPair ? -1 : 0;
                }
                char charAt = editable.charAt(offset);
                if (waitingForPair) {
                    if (!Character.isHighSurrogate(charAt)) {
                        return -1;
                    }
                    remaining--;
                    waitingForPair = false;
                } else if (!Character.isSurrogate(charAt)) {
                    remaining--;
                } else if (Character.isHighSurrogate(charAt)) {
                    return -1;
                } else {
                    waitingForPair = true;
                }
            }
        }
        while (true) {
            if (remaining == 0) {
                return offset;
            }
            if (offset >= length) {
                return waitingForPair ? -1 : length;
            }
            char charAt = editable.charAt(offset);
            if (waitingForPair) {
                if (!Character.isLowSurrogate(charAt)) {
                    return -1;
                }
                remaining--;
                offset++;
                waitingForPair = false;
            } else if (!Character.isSurrogate(charAt)) {
                remaining--;
                offset++;
            } else if (Character.isLowSurrogate(charAt)) {
                return -1;
            } else {
                offset++;
                waitingForPair = true;
            }
        }
    }

    @Override
    public Object get() {
        PrefsFile prefsFile = PrefsLoader.loadStore(PrefsManager.instance.sdkPrefs);
        int installedSince = 0;
        try {
            installedSince = (int) prefsFile.getLong("installed-since", 0L);
        } catch (Exception e) {
            // a value that cannot be read counts as unset
        }
        if (installedSince == 0) {
            // On the first call, the current time in seconds is stored so that later calls return
            // the same value.
            installedSince = (int) (System.currentTimeMillis() / 1000L);
            PrefsFile prefsFile1 = PrefsLoader.loadStore(PrefsManager.instance.sdkPrefs);
            CacheEditor editor = new CacheEditor(prefsFile1);
            editor.putInt("installed-since", installedSince);
            PrefsManager.applyEdits(editor);
        }
        return installedSince;
    }

    @Override
    public ViewModel create(Class modelClass) {
        return new StateViewModel();
    }

    /**
     * synchronized ensures that concurrent calls on this instance cannot both pass the check
     * before either one writes last_offer_time. The next canShowOffer call measures its interval
     * from the time stored here.
     */
    public synchronized boolean claimOffer(OfferRule rule, long loadTime) {
        boolean allowed = canShowOffer("last_offer_time", rule);
        if (allowed) {
            AppSettings settings = AppServices.settings;
            PrefsFile prefsFile = PrefsLoader.loadStore(PrefsManager.instance.sdkPrefs);
            CacheEditor editor = new CacheEditor(prefsFile);
            editor.putLong("last_intload_time", loadTime);
            editor.putLong("last_offer_time", System.currentTimeMillis());
            PrefsManager.applyEdits(editor);
        }
        return allowed;
    }

    public Signature[] getSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException {
        // 64 is the value of PackageManager.GET_SIGNATURES. The call throws NameNotFoundException
        // when the package is not installed.
        return manager.getPackageInfo(packageName, 64).signatures;
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        // extras are ignored, and the same StateViewModel as create(Class) is made.
        return create(modelClass);
    }
}
