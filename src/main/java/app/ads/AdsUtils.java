/*
 * Collects static helpers that need no instance. These are Guava-style argument, state, null and
 * index checks with formatted messages, thin wrappers over Guava futures, Material elevation and
 * color helpers, a MediaStore query that builds InstaVideo lists, and US date-time patterns.
 * initialize, setAppMuted and setRequestConfiguration share fields of the object returned by
 * l4.t2_2.a(). initialize claims flag c under lock a, then builds f and sends the stored
 * configuration g under lock e. setAppMuted needs f and throws before it exists, while
 * setRequestConfiguration stores g at any time and pushes it only once f exists. Instances serve
 * interface methods such as convert, which reads a ResponseBody as a String.
 */
package app.ads;

import a6.m2_2;
import a6.o2_2;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import com.elvario.storysaverandreelsdownloader.R;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ExecutionError;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.UncheckedExecutionException;
import com.google.common.util.concurrent.Uninterruptibles;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.media.InstaVideo;

import kotlin.jvm.functions.Function1;

import o5.br;
import o5.cz;
import o5.e70;
import o5.im0;
import o5.k72;
import o5.kn0;
import o5.l70;
import o5.l72;
import o5.md0;
import o5.nk;
import o5.pd0;
import o5.tp;
import o5.w70;
import o5.yg0;

import okhttp3.ResponseBody;

import org.koin.core.module.Module;

import retrofit2.Converter;

import u5.y9_2;

/**
 * Each instance serves the interface methods below, which hold no per-instance state, while the
 * static helpers need no instance.
 */
public class AdsUtils implements kn0, m2_2, Converter, z2.g_2, w8.g_2 {
    /**
     * This class never assigns J or K, so they hold null unless other code sets them.
     */
    public static AdsUtils J;
    public static AdsUtils K;
    public static final AdsUtils s = new AdsUtils();

    // Full names and their short forms, matched by index.
    public static final String[] USER_PROPERTY_NAMES =
            new String[] {
                    "firebase_last_notification",
                    "first_open_time",
                    "first_visit_time",
                    "last_deep_link_referrer",
                    "user_id",
                    "last_advertising_id_reset",
                    "first_open_after_install",
                    "lifetime_user_engagement",
                    "session_user_engagement",
                    "non_personalized_ads",
                    "ga_session_number",
                    "ga_session_id",
                    "last_gclid",
                    "session_number",
                    "session_id"
            };

    /**
     * Short forms for the names in USER_PROPERTY_NAMES, at the same index, so both arrays must keep
     * the same length and order. "_sno" and "_sid" each appear twice, so a short form does not lead back to a
     * single full name.
     */
    public static final String[] USER_PROPERTY_SHORT_NAMES =
            new String[] {
                    "_ln",
                    "_fot",
                    "_fvt",
                    "_ldl",
                    "_id",
                    "_lair",
                    "_fi",
                    "_lte",
                    "_se",
                    "_npa",
                    "_sno",
                    "_sid",
                    "_lgclid",
                    "_sno",
                    "_sid"
            };

    public static final w70 v = new w70("NO_DECISION", 1);
    /**
     * When passed to obtainStyledAttributes, each value's index in the returned TypedArray is its
     * position here, so minWidth is 0 and contentPaddingTop is 12; inserting or reordering entries
     * shifts every index after the change.
     */
    public static final int[] CARD_VIEW_ATTRS = {android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor,
            R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap,
            R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft,
            R.attr.contentPaddingRight, R.attr.contentPaddingTop};
    /**
     * Ordered from highest to lowest rate.
     */
    public static final int[] SAMPLING_RATES = new int[] {48000, 44100, 32000};
    public static final int[] y = new int[] {2, 1, 2, 3, 3, 4, 4, 5};
    public static final nk z = new nk(2);
    public static final AdsUtils A = new AdsUtils();
    public static final nk B = new nk(3);
    public static final pd0 C = new pd0(2);
    public static final md0 D = new md0(2);
    public static final md0 E = new md0(4);
    public static final yg0 F = new yg0(4);
    public static final k72 G = new k72();
    public static final l72 H = new l72();
    public static final AdsUtils I = new AdsUtils();
    /**
     * Each thread gets its own buffer, created on first use by isColorLight, so concurrent calls
     * on different threads never write to the same array.
     */
    private static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<>();

    /**
     * False for null and for any URI outside the "content" scheme with "media" authority.
     */
    public static boolean isMediaStoreUri(Uri uri) {
        // The constant-first equals calls give false instead of throwing when the scheme or
        // authority is null.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * The overlay's own alpha is scaled before blending, e.g. overlay alpha 200 with overlayAlpha
     * 0.5 becomes round(100.0) = 100.
     */
    public static int layer(int backgroundColor, int overlayColor, float overlayAlpha) {
        // compositeColors then draws the scaled overlay over backgroundColor, so overlayAlpha 1
        // keeps the overlay's own alpha and overlayAlpha 0 makes it fully transparent, leaving
        // only the background's color.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)), backgroundColor);
    }

    /**
     * The builder is created with false, filled by block, and returned as is.
     */
    public static Module module(Function1 block) {
        Module builder = new Module(false);
        // block runs synchronously here, so everything it declares is already on builder when
        // builder is returned.
        block.invoke(builder);
        return builder;
    }

    /**
     * Posting with zero delay still queues the runnable, so it never runs inside this call, even
     * on the main thread.
     */
    public static void postOnMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, 0L);
    }

    /**
     * Holds settingManager.e, the lock initialize uses when it creates f, so this call cannot run
     * during that setup. A RemoteException is logged and the state stays unchanged.
     */
    public static void setAppMuted(boolean muted) {
        l4.t2_2 settingManager = l4.t2_2.a();
        synchronized (settingManager.e) {
            // Throws IllegalStateException while f is still null, that is, before initialize has
            // created it; the muted value is not kept anywhere for a later call.
            Preconditions.checkState(
                    settingManager.f != null,
                    "MobileAds.initialize() must be called prior to setting app muted state.");
            try {
                settingManager.f.k4(muted);
            } catch (RemoteException e) {
                l70.e("Unable to set app mute state.", e);
            }
        }
    }

    /**
     * Views whose background is not a MaterialShapeDrawable are left untouched.
     */
    public static void setElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable materialBackground = (MaterialShapeDrawable) background;
            materialBackground.setElevation(elevation);
        }
    }

    /**
     * Reads the view's own background and hands it to the two-argument overload; any other kind of
     * background is ignored.
     */
    public static void setParentAbsoluteElevation(View view) {
        Drawable background = view.getBackground();

        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) background;
            setParentAbsoluteElevation(view, materialShapeDrawable);
        }
    }

    /**
     * Does nothing unless the drawable's elevation overlay is enabled.
     */
    public static void setParentAbsoluteElevation(View view, MaterialShapeDrawable materialBackground) {
        if (materialBackground.isElevationOverlayEnabled()) {
            // Need to calculate an absolute depth by adding all of the parent view's elevation.
            float absoluteElevation = 0;
            ViewParent viewParent = view.getParent();

            // Sums the elevation of every View ancestor and stops at the first parent that is not
            // a View.
            while (viewParent instanceof View) {
                View parentView = (View) viewParent;
                // ViewCompat.getElevation reads only each parent's elevation, not its
                // translationZ. For example, a view inside parents of elevation 2 and 4 ends with
                // 6.
                absoluteElevation += ViewCompat.getElevation(parentView);
                viewParent = viewParent.getParent();
            }

            // The drawable updates only when the summed elevation changed, so repeated calls with
            // the same layout skip it.
            materialBackground.setParentAbsoluteElevation(absoluteElevation);
        }
    }

    public static int resolveOrThrow(View view, int attributeResId) {
        Context context = view.getContext();
        // getCanonicalName is null for anonymous and local view classes.
        String classname = view.getClass().getCanonicalName();
        // resolveOrThrow throws IllegalArgumentException naming classname when the theme lacks the
        // attribute, so there is no fallback value here; getColor below returns a default instead.
        return MaterialAttributes.resolveOrThrow(context, attributeResId, classname);
    }

    public static void setRequestConfiguration(e4.q_2 requestConfiguration) {
        l4.t2_2 settingManager = l4.t2_2.a();

        // getClass() makes a null result from a() throw a NullPointerException here, before the
        // lock is taken.
        settingManager.getClass();

        // Reading the old value, storing the new one and pushing it all happen under e, so
        // initialize, which also sends g under e, cannot run between these steps.
        synchronized (settingManager.e) {
            e4.q_2 requestInfo = settingManager.g;
            // The new configuration is stored before the null check, so initialize can send it later if the
            // client is not created yet.
            settingManager.g = requestConfiguration;
            if (settingManager.f == null) {
                return;
            }

            // Pushed only when a or b changed from the previous configuration.
            if (requestInfo.a != requestConfiguration.a
                    || requestInfo.b != requestConfiguration.b) {
                try {
                    // For example, a new configuration that differs from the old one only outside
                    // a and b is stored in g but sends nothing.
                    settingManager.f.S2(new l4.n3_2(requestConfiguration));
                } catch (RemoteException e) {
                    l70.e("Unable to set request configuration parcel.", e);
                }
            }
        }
    }

    public static u5.r5_2 memoize(u5.r5_2 obj) {
        // Values that are already u5.t5_2 or u5.s5_2 come back as is and are never wrapped twice.
        if (obj instanceof u5.t5_2) {
            return obj;
        }
        if (obj instanceof u5.s5_2) {
            return obj;
        }
        // A null obj fails every instanceof check and is wrapped in u5.t5_2; otherwise the choice
        // between wrappers depends only on obj's runtime type.
        if (obj instanceof Serializable) {
            return new u5.s5_2(obj);
        }
        return new u5.t5_2(obj);
    }

    /**
     * The cast makes any argument that is not an im0 throw ClassCastException, and a null argument
     * throws NullPointerException at the call to c0.
     */
    @Override
    public void a_6(Object obj) {
        ((im0) obj).c0();
    }

    /**
     * The value from G() is narrowed with an int cast and boxed, so callers always receive an
     * Integer.
     */
    @Override
    public Object zza_4() {
        List a1 = o2_2.a;
        return Integer.valueOf((int) y9_2.t.zza().G());
    }

    /**
     * Argument checks throw IllegalArgumentException, optionally with a message, only when
     * expression is false.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(String errorMessage, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * The int and long overloads box their argument only on failure, so the passing path allocates
     * nothing.
     */
    public static void checkArgument(int errorMessageArg, String errorMessageTemplate, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, Integer.valueOf(errorMessageArg)));
        }
    }

    public static void checkArgument(long errorMessageArg, String errorMessageTemplate, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, Long.valueOf(errorMessageArg)));
        }
    }

    /**
     * h and j behave exactly like checkArgument(String, boolean); a null errorMessage gives an
     * exception whose message is null.
     */
    public static void h(String errorMessage, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static void j(String errorMessage, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * lenientFormat fills %s in order, so template "value %s" with argument 7 gives "value 7"; a
     * template without %s gets the argument appended in square brackets.
     */
    public static void checkArgument(Object errorMessageArg, String errorMessageTemplate, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, errorMessageArg));
        }
    }

    /**
     * With template "%s > %s" and arguments 1 and 2 the message is "1 > 2".
     */
    public static void checkArgument(boolean expression, String errorMessageTemplate, Object errorMessageArg1, Object errorMessageArg2) {
        if (!expression) {
            throw new IllegalArgumentException(Strings.lenientFormat(errorMessageTemplate, errorMessageArg1, errorMessageArg2));
        }
    }

    /**
     * Same checks as above, but for state: they throw IllegalStateException.
     */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(String errorMessage, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }

    public static void q(String errorMessage, boolean expression) {
        if (!expression) {
            // String.valueOf turns a null message into "null".
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(Object errorMessageArg, String errorMessageTemplate, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(Strings.lenientFormat(errorMessageTemplate, errorMessageArg));
        }
    }

    /**
     * The message is fixed, so the exception does not say which argument was null.
     */
    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    /**
     * message may be any object; its toString(), or "null" for a null message, becomes the
     * exception text.
     */
    public static void checkNotNull(Object obj, Object message) {
        if (obj == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    /**
     * Element index rule: 0 <= index < size. For example, checkElementIndex(3, 3) throws "index (3) must be less
     * than size (3)". A negative index is reported before a negative size is.
     */
    public static void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String msg;
            if (index < 0) {
                msg = Strings.lenientFormat("%s (%s) must not be negative", "index", index);
            } else if (size < 0) {
                // Reached only when index is not negative, index is at least size, and size is
                // negative. For example, checkElementIndex(0, -1) throws IllegalArgumentException
                // here rather than IndexOutOfBoundsException.
                throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
            } else {
                msg = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
            }
            throw new IndexOutOfBoundsException(msg);
        }
    }

    /**
     * Position rule: index may equal size, so checkPositionIndex(3, 3) passes and checkPositionIndex(4, 3)
     * fails.
     */
    public static void checkPositionIndex(int index, int size) {
        // For example, checkPositionIndex(-1, 3) fails with "index (-1) must not be negative",
        // built by badPositionIndex.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
        }
    }

    /**
     * Range rule: 0 <= start <= end <= size. The message names the first bound that fails. For
     * example, checkPositionIndexes(2, 1, 5) reports that end index (1) is less than start index (2).
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        String msg;
        if (start < 0 || end < start || end > size) {
            if (start < 0 || start > size) {
                msg = badPositionIndex(start, size, "start index");
            } else if (end < 0 || end > size) {
                // Start is already known to be in range here. For example, checkPositionIndexes(4,
                // 6, 5) gives "end index (6) must not be greater than size (5)".
                msg = badPositionIndex(end, size, "end index");
            } else {
                msg = Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
                        Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(msg);
        }
    }

    /**
     * Builds the message for an index already known to fail. A negative size throws here instead
     * of returning a message.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, index);
        } else if (size >= 0) {
            // For example, badPositionIndex(4, 3, "index") gives "index (4) must not be greater
            // than size (3)".
            return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
        } else {
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
        }
    }

    /**
     * 1 gives a cut corner. Every other value, 0 included, gives a rounded corner.
     */
    public static CornerTreatment createCornerTreatment(int cornerFamily) {
        // A new treatment object is created on every call, so callers never share one.
        if (cornerFamily != 0) {
            if (cornerFamily != 1) {
                return new RoundedCornerTreatment();
            }
            return new CutCornerTreatment();
        }
        return new RoundedCornerTreatment();
    }

    @Override
    public Object convert(Object obj) throws IOException {
        // string() reads the whole body into memory, decodes it with the charset from its content
        // type or UTF-8 when none is given, and closes the body; read failures surface as
        // IOException.
        return ((ResponseBody) obj).string();
    }

    /**
     * For example, an event whose source is 6 matches source 2 or 6, but not 3, because 6 & 3 is
     * 2.
     */
    public static boolean isFromSource(MotionEvent motionEvent, int source) {
        // Every bit of source must be present, not just one, and source 0 always matches.
        return (motionEvent.getSource() & source) == source;
    }

    /**
     * Rows come from the external video collection in the provider's default order, because the
     * sort order passed to query is null.
     */
    public static ArrayList<InstaVideo> loadSavedVideos(Context context) {
        // The LIKE pattern keeps only rows whose DATA path contains the "/Download/Insta Saver/"
        // folder.
        String[] filterStrings = {"%/Download/Insta Saver/%"};

        ArrayList<InstaVideo> videos = new ArrayList<>();


        String[] projection = {
                MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.SIZE,
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_ADDED,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.BUCKET_ID,
                MediaStore.Video.Media.DATE_ADDED};


        // The single placeholder after "like" is bound to filterStrings[0]. If query returns null,
        // the loop and the close are both skipped and the list comes back empty.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Video.Media.DATA + " like?", filterStrings, null);


        // The count check guarantees a row for the first do-while pass, and moveToFirst positions
        // the cursor on it.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String title = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                // Null columns fall back to fixed text so InstaVideo always gets non-null strings.
                if (title == null)
                    title = "Unknown";

                String id = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                if (id == null)
                    id = "Unknown";

                String album = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.BUCKET_DISPLAY_NAME));
                if (album == null)
                    album = "Internal Storage";

                String size = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.SIZE));
                if (size == null)
                    size = "0";

                String path = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                if (path == null)
                    path = "Unknown";

                String timeString = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DURATION));

                // A null DURATION yields 0.
                long duration = 0;
                if (timeString != null)
                {
                    duration = Long.parseLong(timeString);
                }
                long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED));


                InstaVideo instaVideo;
                try {
                    File file = new File(path);
                    Uri uri = Uri.fromFile(file);
                    instaVideo = new InstaVideo(id, title, duration, album, size, path, uri, date);
                    // Rows whose file no longer exists on disk are left out. A row that throws
                    // while being built is skipped and the loop goes on.
                    if (file.exists()) {
                        videos.add(instaVideo);
                    }

                } catch (Exception e) {
                }


            } while (cursor.moveToNext());
        }

        // The cursor is closed after the loop whether or not it held any rows.
        if (cursor != null) {
            cursor.close();
        }

        // Empty when no row matches, when every matching file is missing from disk, or when the
        // query returned null.
        return videos;
    }

    @Override
    public void d() {
    }

    // True for a non-transparent color whose relative luminance is above one half.
    public static boolean isColorLight(int backgroundColor) {
        // Color.TRANSPARENT is 0, so only an all-zero ARGB value is rejected here; other colors
        // with zero alpha are still judged by their RGB channels alone.
        if (backgroundColor != Color.TRANSPARENT) {
            // The XYZ buffer is cached per thread, so repeated calls do not allocate.
            ThreadLocal tempArray = TEMP_ARRAY;
            double[] outXyz = (double[]) tempArray.get();
            if (outXyz == null) {
                outXyz = new double[3];
                tempArray.set(outXyz);
            }
            int red = Color.red(backgroundColor);
            int green = Color.green(backgroundColor);
            int blue = Color.blue(backgroundColor);
            if (outXyz.length != 3) {
                throw new IllegalArgumentException("outXyz must have a length of 3.");
            }
            double sr = red / 255.0;
            // sRGB to linear conversion. For example, 128 gives about 0.216, so mid-gray has
            // luminance near 21.6 and returns false.
            double linearRed = sr < 0.04045 ? sr / 12.92 : Math.pow((sr + 0.055) / 1.055, 2.4);
            double sg = green / 255.0;
            double linearGreen = sg < 0.04045 ? sg / 12.92 : Math.pow((sg + 0.055) / 1.055, 2.4);
            double sb = blue / 255.0;
            double linearBlue = sb < 0.04045 ? sb / 12.92 : Math.pow((sb + 0.055) / 1.055, 2.4);
            // Only the Y component at index 1 decides the result. X and Z are written only to fill
            // the buffer.
            outXyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0;
            double luminance = outXyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0;
            outXyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0;
            // For example, white gives luminance 100.0, and 100.0 / 100.0 = 1.0 is above 0.5, so
            // it returns true; a luminance of exactly 50.0 returns false.
            if (luminance / 100.0 > 0.5) {
                return true;
            }
        }
        return false;
    }

    public static void addCallback(ListenableFuture future, final FutureCallback callback, Executor executor) {
        // getClass() throws at once on a null callback instead of failing later on the executor.
        callback.getClass();
        // Futures.addCallback runs callback on executor once future completes, with onSuccess or
        // onFailure depending on the outcome, even if the future had already finished.
        Futures.addCallback(future, callback, executor);
    }

    /**
     * Only for futures that are already finished. A pending future raises IllegalStateException,
     * and a failed one raises ExecutionException.
     */
    public static Object getDone(Future function) throws ExecutionException {
        if (function.isDone()) {
            // Because the future is already done, this does not wait; a cancelled future throws
            // CancellationException.
            return Uninterruptibles.getUninterruptibly(function);
        } else {
            throw new IllegalStateException(
                    Strings.lenientFormat("Future was expected to be done: %s", function));
        }
    }

    /**
     * Blocks until the future finishes and keeps waiting through interrupts; a cancelled future
     * throws CancellationException, which is not wrapped.
     */
    public static Object getUnchecked(ListenableFuture future) {
        try {
            return Uninterruptibles.getUninterruptibly(future);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // An Error cause and any other cause are rethrown in different unchecked wrappers.
            if (cause instanceof Error) {
                throw new ExecutionError((Error) cause);
            }
            throw new UncheckedExecutionException(cause);
        }
    }

    /**
     * fallback runs on executor only when input fails with an instance of exceptionType; a success
     * or any other failure passes through unchanged.
     */
    public static ListenableFuture catching(ListenableFuture input, Class exceptionType, Function fallback, Executor executor) {
        return Futures.catching(input, exceptionType, fallback, executor);
    }

    public static ListenableFuture withTimeout(ListenableFuture delegate, long time, TimeUnit unit, ScheduledExecutorService scheduledExecutor) {
        // An already finished delegate is returned unchanged and no timeout is scheduled.
        if (delegate.isDone()) {
            return delegate;
        }
        // If delegate is still pending after time in unit, the returned future fails with
        // TimeoutException and delegate is cancelled.
        return Futures.withTimeout(delegate, time, unit, scheduledExecutor);
    }

    public static ListenableFuture immediateFuture(Object value) {
        // Null maps to one shared future. Every other value gets a new one.
        return Futures.immediateFuture(value);
    }

    public static ListenableFuture allAsList(List list) {
        // A null list throws here through getClass().
        list.getClass();
        // The result holds the values in list order and fails as soon as any input fails.
        return Futures.allAsList(list);
    }

    /**
     * The returned task is itself the future: it completes with callable's return value or
     * exception. If executor rejects the task, that exception escapes and nothing is returned.
     */
    public static ListenableFutureTask submit(Callable callable, Executor executor) {
        ListenableFutureTask output = ListenableFutureTask.create(callable);
        // The task starts on the executor before this returns.
        executor.execute(output);
        return output;
    }

    public static ListenableFuture transform(ListenableFuture input, Function function, Executor executor) {
        // transform null-checks function, while transformAsync below null-checks executor.
        function.getClass();
        // function runs on executor only after input succeeds; if input fails, the failure passes
        // through without calling function.
        return Futures.transform(input, function, executor);
    }

    /**
     * function returns a future of its own, and the result completes with that inner future's
     * outcome, so asynchronous steps chain without nesting futures.
     */
    public static ListenableFuture transformAsync(ListenableFuture input, AsyncFunction function, Executor executor) {
        executor.getClass();
        return Futures.transformAsync(input, function, executor);
    }

    /**
     * Like catching, except that fallback returns a future, whose outcome becomes the result.
     */
    public static ListenableFuture catchingAsync(ListenableFuture input, Class exceptionType, AsyncFunction fallback, Executor executor) {
        return Futures.catchingAsync(input, exceptionType, fallback, executor);
    }

    public static int getColor(Context context, int resId, int defaultValue) {
        TypedValue typedValue = MaterialAttributes.resolve(context, resId);
        // defaultValue is used when the attribute cannot be resolved.
        return typedValue != null ? typedValue.data : defaultValue;
    }

    /**
     * Styles run 0 to 3; any other value throws. For example, getUsDateTimeFormat(2, 3) gives "MMM d, yyyy h:mm a".
     * Locale.US keeps the output in English whatever the device locale.
     */
    public static SimpleDateFormat getUsDateTimeFormat(final int dateStyle, final int timeStyle) {
        String dateStylePattern;
        switch (dateStyle) {
            case 0:
                // DateFormat.FULL
                dateStylePattern = "EEEE, MMMM d, yyyy";
                break;
            case 1:
                // DateFormat.LONG
                dateStylePattern = "MMMM d, yyyy";
                break;
            case 2:
                // DateFormat.MEDIUM
                dateStylePattern = "MMM d, yyyy";
                break;
            case 3:
                // DateFormat.SHORT
                dateStylePattern = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " +
                        dateStyle);
        }
        String timeStylePattern;
        switch (timeStyle) {
            // FULL falls through to LONG, so both use the same time pattern.
            case 0:
                // DateFormat.FULL
            case 1:
                // DateFormat.LONG
                timeStylePattern = "h:mm:ss a z";
                break;
            case 2:
                // DateFormat.MEDIUM
                timeStylePattern = "h:mm:ss a";
                break;
            case 3:
                // DateFormat.SHORT
                timeStylePattern = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " +
                        timeStyle);
        }
        // Date and time are joined by one space, so getUsDateTimeFormat(3, 3) gives "M/d/yy h:mm
        // a". Every call returns a new instance, which matters because SimpleDateFormat is not
        // thread-safe.
        return new SimpleDateFormat(dateStylePattern + " " + timeStylePattern, Locale.US);
    }

    public static e4.s_2 getVersion() {
        l4.t2_2.a();
        String versionString = "21.4.0";

        // The separator is a regex, so the dot is escaped. "21.4.0" becomes (21, 4, 0). Any string
        // without three numeric parts yields (0, 0, 0).
        String[] parts = TextUtils.split(versionString, "\\.");
        if (parts.length != 3) {
            return new e4.s_2(0, 0, 0);
        }

        try {
            return new e4.s_2(
                    Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (NumberFormatException e) {
            return new e4.s_2(0, 0, 0);
        }
    }

    public static void initialize(Context context) {
        l4.t2_2 settingManager = l4.t2_2.a();
        // Lock a guards only the c and d flags, so a second call, or a call after d is set,
        // returns before any setup.
        synchronized (settingManager.a) {
            if (settingManager.c) {
                return;
            }

            if (settingManager.d) {
                return;
            }
            // c is set under lock a only, before the slower setup under e, so a second caller that
            // arrives during setup returns at once instead of waiting.
            settingManager.c = true;
        }

        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }

        synchronized (settingManager.e) {
            try {
                // f is created only while it is still null, so an instance made earlier is reused,
                // while Y1 and T1 below are called on every pass through here.
                if (settingManager.f == null) {
                    l4.n clientApi = l4.p_2.f.b;
                    settingManager.f = (l4.e1_2) new l4.k_2(clientApi, context).d(context, false);
                }
                settingManager.f.Y1(new l4.s2_2(settingManager));
                settingManager.f.T1(new cz());
                // g holds whatever setRequestConfiguration last stored, so a configuration set
                // before initialize is sent from here.
                e4.q_2 requestInfo = settingManager.g;
                // The stored configuration is sent only when a or b differs from -1.
                if (requestInfo.a != -1 || requestInfo.b != -1) {
                    try {
                        settingManager.f.S2(new l4.n3_2(requestInfo));
                    } catch (RemoteException e) {
                        l70.e("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (RemoteException e) {
                // A RemoteException from this block is logged, and the code still goes on to tp.b
                // and to choosing a thread below.
                l70.h("MobileAdsSettingManager initialization failed", e);
            }
            tp.b(context);

            // Both background paths need their br flag and tp.p8 together. Otherwise
            // initialization runs on the calling thread.
            if (((Boolean) br.a.d()).booleanValue()
                    && ((Boolean) l4.r_2.d.c.a(tp.p8)).booleanValue()) {
                l70.b("Initializing on bg thread");
                e70.a.execute(new l4.q2_2(settingManager, context));
            } else if (((Boolean) br.b.d()).booleanValue()
                    && ((Boolean) l4.r_2.d.c.a(tp.p8)).booleanValue()) {
                e70.b.execute(new l4.r2_2(settingManager, context));
            } else {
                l70.b("Initializing on calling thread");
                // On this path settingManager.c(context) finishes before initialize returns, and
                // lock e is held the whole time.
                settingManager.c(context);
            }
        }
    }

}
