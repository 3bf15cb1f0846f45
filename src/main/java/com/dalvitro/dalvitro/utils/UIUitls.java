/*
 * Static helpers shared across the app: toasts and resource lookups through the application
 * context from BaseApplication, dp/px conversion, parsing of small JSON payloads into an id, a
 * string list or a CreditsModule, CODE_128 barcode rendering with ZXing, streaming an OkHttp body
 * to external storage, share intents, and text reshaping. Every method that touches resources or
 * toasts needs BaseApplication.getContext() to return a live context before it is called. The JSON
 * parsers catch JSONException and return whatever they built before the failure, so callers can
 * get null, an empty or partial list, or a partly filled module.
 */
package com.dalvitro.dalvitro.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.dalvitro.dalvitro.view.BaseApplication;
import com.garrivan.domain.entity.CreditsModule;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UIUitls {
    /**
     * Symbology used by creatBarcode; static and not final, so one value is shared by every call.
     */
    private static BarcodeFormat barcodeFormat = BarcodeFormat.CODE_128;
    /**
     * Opaque ARGB colours: alpha is 0xFF in both, so set barcode modules become black and unset
     * ones white.
     */
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;

    /**
     * show a toast
     */
    public static void showToast(final String msg) {
        // The application context lets a toast be shown from code that has no Activity.
        Context ctx = BaseApplication.getContext();
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     *  Display a toast for a long time
     */
    public static void showLongToast(final String msg) {
        Context ctx = BaseApplication.getContext();
        Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * show a toast
     */
    public static void showToast(int strId) {
        // Resolves the id to text first, so an unknown id fails in getString before any toast
        // appears.
        showToast(getString(strId));
    }

    /**
     * Gets the Resources of the application
     */
    public static Resources getResource() {
        return BaseApplication.getContext().getResources();
    }

    /**
     * Gets the string in strings
     */
    public static String getString(int stringId) {
        return getResource().getString(stringId);
    }

    /**
     * Adds 0.5 before truncating, which rounds to nearest for positive input: 3 dip at density 1.5
     * gives 4.5 + 0.5 = 5.0, so 5 px.
     */
    public static int dip2px(int dip) {
        float density = getResource().getDisplayMetrics().density;
        return (int) (dip * density + 0.5);
    }

    /**
     * Same rounding in the other direction: 5 px at density 1.5 gives 3.33 + 0.5 = 3.83, so 3 dip.
     */
    public static int px2dip(int px) {
        float density = getResource().getDisplayMetrics().density;
        return (int) (px / density + 0.5);
    }

    /**
     * Treats the points as hundredths: 1234 becomes 12.34f and is formatted with exactly two
     * decimals, giving "=$12.34"; 5 gives "=$0.05".
     */
    public static String credisNumber(int preconditionPoints) {
        String sValue = "=$";
        int iValue = preconditionPoints;
        DecimalFormat df = new DecimalFormat("0.00");
        float num = (float) iValue / 100;
        sValue = sValue + df.format(num);
        return sValue;
    }

    /**
     * The loop runs at most once, so only the first element's "id" is read. Returns null for an
     * empty array or when that element has no "id", since org.json getString throws JSONException
     * and the catch leaves paymentId unset.
     */
    public static String PaymentIds(JSONArray array) {
        String paymentId = null;
        try {
            if (array.length() > 0) {
                for (int i = 0; i < 1; i++) {
                    JSONObject object = array.getJSONObject(i);
                    paymentId = object.getString("id");

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paymentId;
    }

    /**
     * The two size arguments go to the writer as width then height. Each matrix cell becomes one
     * pixel in row-major order, at index y * width + x; for a width of 200, cell (5, 2) lands at
     * 405.
     */
    public static Bitmap creatBarcode(String mRegisteredMessage, int mWidthHeight, int mWidthHeight1) {
        BitMatrix matrix = null;
        MultiFormatWriter writer = new MultiFormatWriter();
        try {
            matrix = writer.encode(mRegisteredMessage, barcodeFormat, mWidthHeight, mWidthHeight1);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? BLACK : WHITE;
            }
        }
        // ARGB_8888 keeps the full alpha channel that the BLACK and WHITE values carry.
        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Collects the "message" of each element under the "portugal" key, in array order. If the
     * third element lacks "message", the exception stops the loop and the list returned holds the
     * first two; invalid JSON yields an empty list.
     */
    public static List<String> getListBody(String responseBody) {
        List<String> sCountry = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(responseBody);
            JSONArray sArray = jsonObject.getJSONArray("portugal");
            for (int i = 0; i < sArray.length(); i++) {
                JSONObject sO = sArray.getJSONObject(i);
                String message = sO.getString("message");
                sCountry.add(message);

            }

        } catch (JSONException e) {

            e.printStackTrace();
        }


        return sCountry;
    }

    /**
     * Copies the body to download.pdf at the external storage root, replacing any earlier file.
     * True means the whole stream was written and flushed. Any IOException, including one thrown
     * while closing, gives false, because an exception from the finally block replaces the pending
     * true.
     */
    public static boolean writeResponseBodyToDisk(ResponseBody body) {
        try {

            File futureStudioIconFile = new File(Environment.getExternalStorageDirectory().getPath() + "/download.pdf");


            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                body.contentLength();

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    // read returns -1 only at end of stream; only the first read bytes are written
                    // because the last chunk is usually shorter than 4096.
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                }

                outputStream.flush();

                return true;
            } catch (IOException e) {
                Log.e("e",e.toString());
                return false;
            } finally {
                // The nested finally closes the output stream even when closing the input stream
                // throws.
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } finally {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                }
            }
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Points are set before overduePoints, so if only "overduePoints" is missing the module comes
     * back with points filled; invalid JSON returns a module with its default values.
     */
    public static CreditsModule JSONObjectString(String s) {
        CreditsModule creditsModule = new CreditsModule();
        try {
            JSONObject jsonObject = new JSONObject(s);
            creditsModule.setPoints(jsonObject.getInt("points"));
            creditsModule.setOverduePoints(jsonObject.getInt("overduePoints"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return creditsModule;
    }
    public static void shareFile(Context context, String pathFile) {
        if (TextUtils.isEmpty(pathFile)) {
            return;
        }
        checkFileUriExposure();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(pathFile)));
        intent.setType("*/*");
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
    public static void shareFileText(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        checkFileUriExposure();
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        intent.setType("*/*");
        context.startActivity(Intent.createChooser(intent, "分享"));
    }
    /**
     * Restricts the intent to the first app whose package name starts with the given prefix.
     */
    public static void filterByPackageName(Context context, Intent share, String startWithPackageName) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(share, 0);
        for (ResolveInfo info : activities) {
            String packageName = info.activityInfo.packageName;
            if (packageName.toLowerCase().startsWith(startWithPackageName)) {
                share.setPackage(info.activityInfo.packageName);
                break;
            }
        }
    }
    /**
     * Uses form encoding, so a space becomes '+', not "%20". The empty string is returned only if
     * UTF-8 were unavailable.
     */
    public static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.wtf("", "UTF-8 should always be supported", e);
            return "";
        }
    }
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private static void checkFileUriExposure() {
        if (Build.VERSION.SDK_INT >= 18) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    /**
     * Needs a non-null, non-empty string, since charAt(0) is read first. "ABC" becomes "aBC"; a
     * leading digit passes through unchanged because toLowerCase leaves it as is.
     */
    public static String toLowerCaseFirstOne(String s) {
        if (Character.isLowerCase(s.charAt(0)))
            return s;
        else
            return (new StringBuilder())
                    .append(Character.toLowerCase(s.charAt(0)))
                    .append(s.substring(1)).toString();
    }

    public static String toUpperCaseFirstOne(String s) {
        // Unlike toLowerCaseFirstOne, null and empty input are mapped to "" before charAt(0) is
        // read. "abc" becomes "Abc".
        if (s == null || s.equals(""))
            return "";
        if (Character.isUpperCase(s.charAt(0)))
            return s;
        else
            return (new StringBuilder())
                    .append(Character.toUpperCase(s.charAt(0)))
                    .append(s.substring(1)).toString();
    }

    public static String getDescriptionHtml(String descriptionData) {
        // StringUtils.split drops empty tokens, so ";;" separators produce no blank entries.
        String ds1[] = StringUtils.split(descriptionData, ";");
        for (String s1 : ds1) {
            // Each token loses its spaces and gets an uppercase first letter, and every occurrence
            // of the token in the whole string is replaced. "color: red;size: L" becomes
            // "Color:red;Size:L".
            String s2 = s1.replace(" ", "");
            descriptionData = descriptionData.replace(s1, toUpperCaseFirstOne(s2));
        }
        try {
            // Matches a colon, a run of word characters, '|', '-', '(', ')' or '.', then a
            // semicolon. In "Color:red;Size:L" only ":red;" is wrapped in the grey font tag; ":L"
            // has no trailing ';' and stays plain.
            Pattern pattern = Pattern.compile(":[\\w|\\d|\\-|\\(|\\)|\\.]+;");
            Matcher matcher = pattern.matcher(descriptionData);
            StringBuffer sb = new StringBuffer();
            while (matcher.find()) {
                // quoteReplacement makes any '$' or '\' in the matched text literal instead of a
                // group reference.
                matcher.appendReplacement(sb, Matcher.quoteReplacement(" <font color='#999999' >"+matcher.group()+"</font>"));
            }
            matcher.appendTail(sb);
            descriptionData = sb.toString();
        } catch (Exception e) {
        }
        return descriptionData;
    }
    public static String getConvert(String line)
    {
        // Runs of whitespace act as one separator. Each word is title-cased and the words are
        // rejoined with single spaces, so "hELLO   wORLD" becomes "Hello World".
        String[] subStr = line.split("\\s+");
        StringBuffer buff  = new StringBuffer();
        for(String tempStr : subStr)
        {
            String firstLetter = tempStr.substring(0,1);//取首字母
            String remainingLetter = tempStr.substring(1);//取剩下的字母
            buff.append(firstLetter.toUpperCase() + remainingLetter.toLowerCase() + " ");
        }
        return buff.toString().trim();
    }

    /**
     * Treats the buffer as zero-terminated: the length is the index of the first 0 byte, or the
     * full length if there is none. {0x41, 0x42, 0, 0x43} gives length 2 and decodes as GBK to
     * "AB". The empty string is returned only when GBK is unavailable.
     */
    public static String byteToString(byte[] buffer) {
        int len = buffer.length;
        for (int i = 0; i < buffer.length; i++) {
            byte bt = buffer[i];
            if (bt == 0) {
                len = i;
                break;
            }
        }
        byte[] result = new byte[len];
        Arrays.fill(result, (byte) 0);
        System.arraycopy(buffer, 0, result, 0, len);
        try {
            return new String(result, "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "";
    }
    public static String getCountryZipCode(Context context){
        return "";
    }
}
