/*
 * Robolectric tests that pin the expected results of the app's helpers: date arithmetic and
 * countdown text, number formatting and name masking, MD5 and Base64, file naming, copying and
 * sharing, list storage, Gson parsing and permission checks. Each test builds what it needs from
 * the Robolectric application, so the tests can run in any order. Only two shared things are
 * changed, the default locale and the "history" store, and each is put back or deleted before its
 * test ends.
 */
package com.share.xiangshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.gson.JsonParser;
import com.share.xiangshare.data.ListDataSave;
import com.share.xiangshare.retfor.GsonUtils;
import com.share.xiangshare.utils.DateUtil;
import com.share.xiangshare.utils.FileUtils;
import com.share.xiangshare.utils.MD5Util;
import com.share.xiangshare.utils.NumberUtils;
import com.share.xiangshare.utils.PermissionUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The runner supplies working Android classes such as Context, Uri and Activity on the plain JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void dateUtilCountsDownAndMeasuresBothOrders() {
        // 3661 = 3600 + 60 + 1, so the text is hours:minutes:seconds with no zero padding.
        assertEquals("1:1:1", DateUtil.getContDownStr(3661));
        assertEquals("0:0:45", DateUtil.getContDownStr(45));
        // 3630 is one hour, zero minutes and 30 seconds, and the empty middle field is printed as
        // "0", not "00".
        assertEquals("1:0:30", DateUtil.getContDownStr(3630));
        assertEquals("0:0:0", DateUtil.getContDownStr(0));
        // A fixed instant keeps the results independent of the clock.
        Date start = new Date(1000000000000L);
        assertEquals(90, DateUtil.getDiffSeconds(start, DateUtil.addSeconds(start, 90)));
        // The later date comes first here, yet the result is still positive, so the difference is
        // expected to be non-negative in either order.
        assertEquals(86400, DateUtil.getDiffSeconds(DateUtil.addDays(start, 1), start));
        assertEquals(start, DateUtil.subtractDays(DateUtil.addDays(start, 2), 2));
        // Adding 60.123 seconds always changes the minute, so getDate's text is expected to hold
        // no minute or finer field.
        assertEquals(DateUtil.getDate(start), DateUtil.getDate(DateUtil.addSeconds(new Date(start.getTime() + 123), 60)));
    }

    @Test
    public void numberUtilsFormatsRoundsAndMasks() {
        // Zero gives "0", not "0.00", and 0.004 rounds to zero and gives "0" as well.
        assertEquals("0", NumberUtils.GetTwoNum(0f));
        assertEquals("1.50", NumberUtils.GetTwoNum(1.5f));
        assertEquals("0", NumberUtils.GetTwoNum(0.004d));
        assertEquals("2.50", NumberUtils.GetTwoNum(2.5d));
        assertEquals("0", NumberUtils.SetUsdtPrice(0, 3));
        // 1/3 computed in float precision prints as 0.33333334.
        assertEquals("0.33333334", NumberUtils.SetUsdtPrice(1, 3));
        // Every character except the last is replaced by one '*'.
        assertEquals("**丰", NumberUtils.replaceNameX("张三丰"));
        Locale locale = Locale.getDefault();
        // The German locale uses a comma as its decimal separator, so expecting "2.50" checks that
        // the format ignores the default locale. The finally block restores the locale so later
        // tests are not affected.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("2.50", NumberUtils.GetTwoNum(2.5d));
        } finally {
            Locale.setDefault(locale);
        }
        int random = NumberUtils.GetRandomNum(5);
        // The value is random, so only the inclusive range 1..5 is checked.
        assertTrue(random >= 1 && random <= 5);
    }

    @Test
    public void md5HexAndBase64() {
        // Empty input is expected to give an empty result rather than a 32-character digest.
        assertEquals("", MD5Util.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Util.md5("abc"));
        // A null first argument is accepted.
        assertEquals("hello", MD5Util.base64Decode(null, "aGVsbG8="));
    }

    @Test
    public void fileUtilsNamesCopiesAndSharesFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("png", FileUtils.getExtension("a/b.png"));
        assertEquals("", FileUtils.getExtension("noext"));
        assertEquals("image/png", FileUtils.getMimeType("/sdcard/Share/a.png"));
        File dir = new File(context.getCacheDir(), "made/here");
        File file = FileUtils.createFile(dir, "shot_", ".jpg");
        assertTrue(dir.isDirectory());
        // The name is the prefix, then exactly 14 digits, then the suffix.
        assertTrue(file.getName().matches("shot_\\d{14}\\.jpg"));
        // Non-ASCII text checks that writeText and readText use the same encoding.
        assertTrue(FileUtils.writeText(new FileOutputStream(file), "内容"));
        assertTrue(FileUtils.isExists(file.getPath()));
        assertEquals("内容", FileUtils.readText(new java.io.FileInputStream(file)));
        File copy = new File(dir, "copy.jpg");
        assertTrue(FileUtils.copy(new ByteArrayInputStream(new byte[]{1, 2, 3}), new FileOutputStream(copy)));
        assertEquals(3, copy.length());
        // A name that does not exist gives an empty string rather than an exception.
        assertEquals("", FileUtils.readText(context, "missing.txt"));
        File shared = new File(android.os.Environment.getExternalStorageDirectory(), "Share/shared.jpg");
        // A content Uri under the app's provider authority is expected, not a file Uri.
        Uri uri = FileUtils.createUri(context, shared);
        assertEquals("content", uri.getScheme());
        assertEquals(FileUtils.FILE_PROVIDER_AUTHORITY, uri.getAuthority());
    }

    @Test
    public void listDataSaveKeepsOneListPerFile() {
        Context context = RuntimeEnvironment.getApplication();
        ListDataSave save = new ListDataSave(context, "history");
        assertTrue(save.getDataList("words").isEmpty());
        save.setDataList("words", Arrays.asList("a", "b"));
        save.setDataList("words", Collections.emptyList());
        assertEquals(Arrays.asList("a", "b"), save.getDataList("words"));
        // Saving under another key replaces the file's single list, so "words" reads back empty on
        // the next line.
        save.setDataList("other", Collections.singletonList(1));
        assertTrue(save.getDataList("words").isEmpty());
        // With Object as the element type, Gson reads the number back as a Double, so 1 returns as
        // 1.0.
        assertEquals(1.0, save.<Object>getDataList("other").get(0));
        save.DelData(context, "history");
        assertTrue(save.getDataList("other").isEmpty());
        // Duplicates are removed and the order of first occurrence is kept.
        assertEquals(Arrays.asList("a", "b", "c"), ListDataSave.getStringle(new ArrayList<>(Arrays.asList("a", "b", "a", "c"))));
        assertEquals(Arrays.asList(1, 2), ListDataSave.getResList(new ArrayList<>(Arrays.asList(1, 2, 1))));
    }

    static class Item {
        String name;
    }

    @Test
    public void gsonUtilsReadsBeansAndLists() {
        assertEquals("x", GsonUtils.jsonToBean("{\"name\":\"x\"}", Item.class).name);
        assertEquals("y", GsonUtils.jsonToBean(JsonParser.parseString("{\"name\":\"y\"}").getAsJsonObject(), Item.class).name);
        assertEquals(2, GsonUtils.jsonToList("[{\"name\":\"a\"},{\"name\":\"b\"}]", Item.class).size());
        assertEquals("b", GsonUtils.jsonToList(JsonParser.parseString("[{\"name\":\"a\"},{\"name\":\"b\"}]").getAsJsonArray(), Item.class).get(1).name);
        // A null under the key gives an empty list, not null.
        assertTrue(GsonUtils.jsonToList(JsonParser.parseString("{\"list\":null}").getAsJsonObject(), Item.class, "list").isEmpty());
        // An empty object still becomes one Item, whose name is null.
        assertEquals(1, GsonUtils.jsonToList(JsonParser.parseString("{\"list\":[{}]}").getAsJsonObject(), Item.class, "list").size());
    }

    @Test
    public void permissionUtilsTellsGrantedDeniedAndDeniedBefore() {
        // The result is true only when every entry is granted.
        assertTrue(PermissionUtils.checkPermissionResult(new int[]{PackageManager.PERMISSION_GRANTED}));
        assertFalse(PermissionUtils.checkPermissionResult(new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED}));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only CAMERA is granted, so READ_PHONE_STATE stays denied for the list check below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(PermissionUtils.PermissionType.GRANTED, PermissionUtils.checkPermission(activity, Manifest.permission.CAMERA));
        String[] both = {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};
        assertEquals(PermissionUtils.PermissionType.DENIED, PermissionUtils.checkPermissionList(activity, both));
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        // Once the system would show a rationale for the denied permission, the result changes
        // from DENIED to DENIED_TOO.
        assertEquals(PermissionUtils.PermissionType.DENIED_TOO, PermissionUtils.checkPermissionList(activity, both));
    }
}
