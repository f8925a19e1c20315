package com.altenor.company.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;

public class SpanUtils {
    /**
     * 对文字加前景颜色和size
     *
     * @param text
     * @param afterStr
     * @param textColor
     * @param textSize
     * @return
     */
    public static CharSequence appendStyledText(CharSequence text, String afterStr, int textColor, int textSize) {
        // Colours and sizes (in px) all of text; afterStr is appended unstyled. For example,
        // ("12", " kg") styles only "12".
        SpannableStringBuilder builder = new SpannableStringBuilder();

        Spannable redendText = new SpannableString(text);

        redendText.setSpan(new ForegroundColorSpan(textColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        redendText.setSpan(new AbsoluteSizeSpan(textSize, false), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(redendText);
        builder.append(afterStr);
        return builder;
    }

    /**
     * size is in pixels.
     */
    public static CharSequence prefixWithSize(String prefix, CharSequence insert, int size) {
        return prefixWithAbsoluteSize(prefix, insert, size, false);
    }

    /**
     * Returns "" when prefix is empty, whatever insert holds. Only insert gets the size;
     * isDipValue true reads size as dp.
     */
    public static CharSequence prefixWithAbsoluteSize(String prefix, CharSequence insert, int size, boolean isDipValue) {
        CharSequence ret = "";
        if (!TextUtils.isEmpty(prefix)) {
            Spannable redendText = new SpannableString(insert);
            redendText.setSpan(new AbsoluteSizeSpan(size, isDipValue), 0, insert.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            ret = builder;
            builder.append(prefix);
            builder.append(redendText);
        }
        return ret;
    }

    /**
     * 对文字加前景颜色和size
     *
     * @param prefix
     * @param afterStr
     * @param textColor
     * @param textSize
     * @return
     */
    public static CharSequence joinStyledText(String prefix, CharSequence text, CharSequence afterStr, int textColor, int textSize) {
        // prefix and afterStr stay plain; only text is coloured and sized in px.
        SpannableStringBuilder builder = new SpannableStringBuilder(prefix);

        Spannable redendText = new SpannableString(text);

        redendText.setSpan(new ForegroundColorSpan(textColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        redendText.setSpan(new AbsoluteSizeSpan(textSize, false), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(redendText);
        builder.append(afterStr);
        return builder;
    }

    /**
     * 为 edittext 添加输入监听
     *
     * @param editText
     */
    public static void watchTextChanges(final EditText editText) {
        // Each call adds another watcher, so calling twice on one EditText attaches two.
        editText.addTextChangedListener(new EditTextDecimalWatcher(editText));
    }
}
