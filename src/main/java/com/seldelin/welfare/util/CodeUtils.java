/*
 * Builds code images and display strings. Both code images go through toBitmap, which paints each
 * cell of a ZXing BitMatrix black or white; createBarcode then places those bars on a taller white
 * canvas and writes a caption underneath. The other helpers stand alone: money and code
 * formatting, package version lookups that fall back to an empty name or zero, and Base64
 * encodings without line breaks.
 */
package com.seldelin.welfare.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Base64;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.EnumMap;
import java.util.Map;

/**
 * Pay-code images (QR and 1D barcode), money and version texts, and Base64 of images.
 */
public class CodeUtils {

    /**
     * Two decimals, e.g. 12.5f gives "12.50".
     */
    public static String formatMoney(float money) {
        // A new DecimalFormat is made on each call and uses the default locale's decimal
        // separator.
        return new DecimalFormat("0.00").format(money);
    }

    /**
     * A square QR code of size x size pixels.
     */
    public static Bitmap createQrCode(String content, int size) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // Non-ASCII content is encoded as UTF-8 bytes inside the QR code.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // A quiet zone of one module leaves more of the size for the code itself.
        hints.put(EncodeHintType.MARGIN, 1);
        return toBitmap(new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints));
    }

    /**
     * A CODE_128 barcode of width x height pixels, with displayText centred below the bars.
     */
    public static Bitmap createBarcode(String content, int width, int height, Context context, String displayText) throws WriterException {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // 14 is in sp, scaled to pixels so the caption follows the user's font size setting.
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // The caption's height runs from ascent to descent, rounded up, and that space is taken
        // from the bars: for a height of 200 and a textHeight of 40, the bars are 160 tall.
        int textHeight = (int) Math.ceil(metrics.descent - metrics.ascent);

        Bitmap bars = toBitmap(new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height - textHeight));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bars, 0, 0, null);
        // Because of Align.CENTER, x is the centre of the caption; a baseline of height minus
        // descent puts the lowest glyph parts on the bottom edge.
        canvas.drawText(displayText, width / 2f, height - metrics.descent, paint);
        return bitmap;
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are laid out row by row, so cell (x, y) sits at y * width + x.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * The pay code in groups of four for reading, e.g. "1234 5678 9012 3456 78".
     */
    public static String formatCode(String code) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < code.length(); i++) {
            // A space goes before every fourth character except the first, so "abcdef" gives "abcd
            // ef" and an empty code gives "".
            if (i > 0 && i % 4 == 0) {
                sb.append(' ');
            }
            sb.append(code.charAt(i));
        }
        return sb.toString();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A null here makes the two version getters return their fallbacks.
            return null;
        }
    }

    /**
     * JPEG bytes of the bitmap in Base64 without line breaks (it is put inside a JavaScript string).
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG has no alpha channel, so transparent areas are not kept; quality 100 is the highest
        // setting.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The file's bytes in Base64 without line breaks; null if it cannot be read.
     */
    public static String fileToBase64(File file) {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            // The file is copied in 8 KB chunks until read returns -1 at the end of the file.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            // A file that cannot be opened also lands here, because FileInputStream throws
            // FileNotFoundException, which is a subclass of IOException.
            e.printStackTrace();
            return null;
        }
    }
}
