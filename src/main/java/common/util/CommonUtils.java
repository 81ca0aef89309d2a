/*
 * Static helpers whose only state is adSdkInitialized: toast builders, OK/Cancel dialog builders,
 * a chip renderer for FlowItem lists, NO_WRAP Base64 and AES helpers. The encrypt/decrypt pairs
 * build a fresh Cipher on every call from hashes of the key string, so the same key string always
 * gives the same AES key. deriveRecoveryKeys instead stretches a password and salt with PBKDF2
 * into two Base64 strings. Each crypto method rethrows whatever the JCA calls throw.
 */
package common.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import app.ui.base.FlowItem;
import app.ui.listener.OnFlowItemClickListener;

/**
 * 公共工具：提示、对话框、流式标签、编码与加解密。
 */
public final class CommonUtils {
    /** 广告 SDK 只初始化一次 */
    public static boolean adSdkInitialized;

    /** length 为 null 时短时显示 */
    public static Toast makeToast(Context context, String text, Integer length) {
        // Any non-null value is handed to Toast as given.
        return Toast.makeText(context, text, length == null ? Toast.LENGTH_SHORT : length);
    }

    public static Toast makeToastFromRes(Context context, int resId, Integer length) {
        return makeToast(context, context.getString(resId), length);
    }

    public static AlertDialog.Builder buildAlertDialog(Context context, int messageId, DialogInterface.OnClickListener listener) {
        // Only an OK button is added; a null listener lets it simply close the dialog.
        return new AlertDialog.Builder(context).setMessage(messageId).setPositiveButton("确定", listener);
    }

    public static AlertDialog.Builder buildConfirmDialog(Context context, int messageId, DialogInterface.OnClickListener listener) {
        // Cancel has no listener, so it only closes the dialog.
        return buildAlertDialog(context, messageId, listener).setNegativeButton("取消", null);
    }

    /** 每项一个标签；listener 为 null 时标签不可点击 */
    public static void showFlowItems(LinearLayout layout, Context context, List<? extends FlowItem> items, OnFlowItemClickListener listener) {
        // Cleared first, so a second call replaces the chips instead of appending to them.
        layout.removeAllViews();
        float density = context.getResources().getDisplayMetrics().density;
        for (FlowItem item : items) {
            TextView chip = new TextView(context);
            chip.setText(item.getData());
            chip.setTextColor(Color.WHITE);
            // Converts dp to px. At density 3.0 this gives 18 px vertical and 36 px horizontal
            // padding and a 36 px corner radius; the cast drops fractions, so 6 × 1.75 = 10.5
            // becomes 10.
            int padding = (int) (6 * density);
            chip.setPadding(2 * padding, padding, 2 * padding, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#3F51B5"));
            background.setCornerRadius(12 * density);
            chip.setBackground(background);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Right and bottom margins equal the vertical padding, which spaces the chips apart.
            params.setMargins(0, 0, padding, padding);
            if (listener != null) {
                // Each lambda captures its own item, so a tap reports the chip it was made for.
                chip.setOnClickListener(v -> listener.onItemClick(item));
            }
            layout.addView(chip, params);
        }
    }

    public static byte[] decode(String text) {
        // NO_WRAP means no line breaks in or out; malformed input makes Android's decoder throw
        // IllegalArgumentException.
        return Base64.decode(text, Base64.NO_WRAP);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /** AES/ECB，密钥为 key 的 MD5 */
    public static byte[] encrypt(byte[] data, String key) throws Exception {
        // MD5 yields 16 bytes, so this is AES-128 with no IV. PKCS5 padding makes a 20-byte input
        // encrypt to 32 bytes.
        return ecb(Cipher.ENCRYPT_MODE, key).doFinal(data);
    }

    public static byte[] decrypt(byte[] data, String key) throws Exception {
        return ecb(Cipher.DECRYPT_MODE, key).doFinal(data);
    }

    /** AES/CBC，密钥为 key 的 SHA-256，向量为 key 的 MD5 */
    public static byte[] encryptAlternate(byte[] data, String key) throws Exception {
        // SHA-256 yields 32 bytes, giving AES-256, and the IV is the MD5 of the same key, so
        // identical data and key always give identical output.
        return cbc(Cipher.ENCRYPT_MODE, key).doFinal(data);
    }

    public static byte[] decryptAlternate(byte[] data, String key) throws Exception {
        return cbc(Cipher.DECRYPT_MODE, key).doFinal(data);
    }

    /** 由恢复密码和盐经 PBKDF2 导出：[0] 为写入备份的校验值，[1] 为加解密的密钥 */
    public static String[] deriveRecoveryKeys(String password, String salt) throws Exception {
        // 10000 iterations and a 512-bit output, which is 64 bytes; the salt is used as its UTF-8
        // bytes.
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 10000, 512);
        byte[] derived = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
        // Bytes 0–31 and 32–63 each become a 44-character Base64 string, since 32 bytes need
        // ceil(32/3) × 4 = 44 characters.
        return new String[]{encode(Arrays.copyOf(derived, 32)), encode(Arrays.copyOfRange(derived, 32, 64))};
    }

    private static Cipher ecb(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(digest("MD5", key), "AES"));
        return cipher;
    }

    private static Cipher cbc(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // An AES IV must be 16 bytes long, which the MD5 digest provides.
        cipher.init(mode, new SecretKeySpec(digest("SHA-256", key), "AES"), new IvParameterSpec(digest("MD5", key)));
        return cipher;
    }

    private static byte[] digest(String algorithm, String key) throws Exception {
        // UTF-8 makes a non-ASCII key hash the same way on every device.
        return MessageDigest.getInstance(algorithm).digest(key.getBytes(StandardCharsets.UTF_8));
    }
}
