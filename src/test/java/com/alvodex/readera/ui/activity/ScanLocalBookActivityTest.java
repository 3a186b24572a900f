/*
 * Writes three 2048-byte files under external storage, opens the local scan screen through
 * PersonFragmentTest.openEntry with index 3, and checks that only the two book files are listed,
 * each with its name and size.
 */
package com.alvodex.readera.ui.activity;

import android.os.Environment;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.alvodex.readera.R;
import com.alvodex.readera.ReaderTestBase;
import com.alvodex.readera.ui.fragment.PersonFragmentTest;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;

public class ScanLocalBookActivityTest extends ReaderTestBase {

    @Test
    public void bookFilesOnTheStorageAreListed() throws Exception {
        PersonFragmentTest.clicksEnabled();
        // Only the .txt and the upper-case .EPUB, which sits one folder deeper, are expected in
        // the list; the .jpg must be left out, and the count of 2 checks this.
        for (String name : new String[]{"Books/三体.txt", "Download/a/旧书.EPUB", "DCIM/photo.jpg"}) {
            File f = new File(Environment.getExternalStorageDirectory(), name);
            f.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[2048]);
            }
        }
        deviceLogin();
        ScanLocalBookActivity a = PersonFragmentTest.openEntry(ScanLocalBookActivity.class, 3);
        ListAdapter list = ((ListView) a.findViewById(R.id.scan_local_list)).getAdapter();
        waitFor("the scan", () -> list.getCount() == 2);
        String shown = list.getItem(0) + "|" + list.getItem(1);
        // The scan order is not fixed, so either order passes; 2048 bytes shows as "2.05 kB",
        // which is 2.048 thousand bytes rounded to two places.
        assertEquals(true, shown.equals("三体.txt  2.05 kB|旧书.EPUB  2.05 kB") || shown.equals("旧书.EPUB  2.05 kB|三体.txt  2.05 kB"));
    }
}
