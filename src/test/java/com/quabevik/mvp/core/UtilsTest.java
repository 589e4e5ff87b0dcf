package com.quabevik.mvp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quabevik.AppTest;
import com.quabevik.R;
import com.quabevik.utils.ArithmeticUtil;
import com.quabevik.utils.ToastUtils;
import com.quabevik.utils.Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public class UtilsTest extends AppTest {

    @Test
    public void numbersShowInPlainNotationCutToTheirScale() {
        // Trailing zeros go, exponent notation never appears, and -0.0 shows as "0" without a
        // sign.
        assertEquals("1.5", Utils.eliminateZero(1.50));
        assertEquals("2", Utils.eliminateZero(2.0));
        assertEquals("0", Utils.eliminateZero(-0.0));
        assertEquals("0.0000001", Utils.eliminateZero(1e-7));
        assertEquals("12000000", Utils.eliminateZero(1.2e7));

        // Cut, not rounded, to exactly the scale; never "1.0E-5".
        assertEquals("0.00001000", Utils.getScientificCountingMethodAfterData(1e-5, 8));
        assertEquals("1.2345", Utils.getScientificCountingMethodAfterData(1.23456789, 4));
        // As a double, 0.1 + 0.2 is 0.30000000000000004, and cutting it to 2 places gives 0.30.
        assertEquals("0.30", Utils.getScientificCountingMethodAfterData(0.1 + 0.2, 2));
        // Cutting goes toward zero: -1.999 becomes -1.99, not -2.00.
        assertEquals("-1.99", Utils.getScientificCountingMethodAfterData(-1.999, 2));
        // Scale 0 gives no decimal point at all.
        assertEquals("7", Utils.getScientificCountingMethodAfterData(7.9, 0));
        // The pair's scale comes as text; text that is no number gives 8 decimals.
        assertEquals("6500.12", Utils.getScientificCountingMethodAfterData(6500.123, "2"));
        assertEquals("0.12345678", Utils.getScientificCountingMethodAfterData(0.123456789, "x"));
    }

    @Test
    public void arithmeticIsExactAndRoundsHalfUp() {
        // The delta is 0 because the sums are done in decimals; plain double addition of 0.1 + 0.2
        // would fail here.
        assertEquals(0.3, ArithmeticUtil.add(0.1, 0.2), 0);
        assertEquals(0.1, ArithmeticUtil.sub(1.0, 0.9), 0);
        assertEquals(3.3, ArithmeticUtil.mul(1.1, 3), 0);
        // String operands are trimmed, and 0.1 × 3 keeps scale 1, matching the scale of "0.3".
        assertEquals(new BigDecimal("0.3"), ArithmeticUtil.mul("0.1", " 3 "));
        // 1.005 as a double is 1.00499999..., rounded as the decimal the user sees.
        assertEquals(1.01, ArithmeticUtil.mul2(1.005, 1, 2), 0);
        assertEquals(2.35, ArithmeticUtil.mul2(2.345, 1, 2), 0);
        assertEquals(0.6667, ArithmeticUtil.div(2, 3, 4), 0);
        // Without a scale, division keeps 10 decimals.
        assertEquals(0.3333333333, ArithmeticUtil.div(1, 3), 0);
        try {
            // Division by zero throws instead of giving infinity.
            ArithmeticUtil.div(1, 0, 2);
            fail("division by zero");
        } catch (ArithmeticException expected) {
        }
        try {
            ArithmeticUtil.mul2(1, 1, -1);
            fail("negative scale");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void passwordRuleAndMd5() {
        assertTrue(Utils.checkPwd("Abcd1234"));
        // Lengths 8 and 16 pass while 7 and 18 fail, and upper case is not required.
        assertTrue(Utils.checkPwd("a123456789012345"));
        assertFalse(Utils.checkPwd("Abc1234"));              // 7 characters
        assertFalse(Utils.checkPwd("Abcd12345678901234"));   // 18 characters
        assertFalse(Utils.checkPwd("abcdefgh"));             // no digit
        assertFalse(Utils.checkPwd("12345678"));             // no letter
        assertFalse(Utils.checkPwd("Abcd_1234"));            // other sign
        assertFalse(Utils.checkPwd(null));

        assertEquals("900150983cd24fb0d6963f7d28e17f72", Utils.md5("abc"));
        // Empty input gives an empty string, not a digest.
        assertEquals("", Utils.md5(""));
    }

    @Test
    public void durationsAndErrorCodes() {
        // 3725 s is 1 h 2 min 5 s. Type 2 shows hh:mm:ss, type 1 folds the hours into minutes
        // (62:05), and negative values show as zero.
        assertEquals("01:02:05", Utils.doTimeFormat(3725, 2));
        assertEquals("62:05", Utils.doTimeFormat(3725, 1));
        assertEquals("00:00", Utils.doTimeFormat(-5, 1));

        MediaType json = MediaType.parse("application/json");
        assertEquals("US19", Utils.doErrorBody(ResponseBody.create(json, "{\"code\":\"US19\",\"message\":\"x\"}")));
        // A body that is not JSON gives null instead of throwing, and so does no body.
        assertNull(Utils.doErrorBody(ResponseBody.create(json, "<html>gateway</html>")));
        assertNull(Utils.doErrorBody(null));

        // A known code shows its text (codes may share one), an unknown one shows as it is.
        ToastUtils.showMessage("1001");
        // "1001" and "US20" share this text.
        assertEquals(Utils.getResourceString(R.string.yong_hu_yi_cun_zai), ShadowToast.getTextOfLatestToast());
        ToastUtils.showMessage("US20");
        assertEquals(Utils.getResourceString(R.string.yong_hu_yi_cun_zai), ShadowToast.getTextOfLatestToast());
        ToastUtils.showMessage("ZZ99");
        assertEquals("ZZ99", ShadowToast.getTextOfLatestToast());
    }
}
