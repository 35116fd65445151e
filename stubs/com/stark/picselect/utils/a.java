/* Stand-in for the picture picker's query: a(context, 1) gives the public pictures, newest first. */
package com.stark.picselect.utils;

import android.content.Context;
import android.os.Environment;

import com.stark.picselect.entity.SelectMediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class a {
    public static final int TYPE_PICTURE = 1;

    public static List<SelectMediaEntity> a(Context context, int type) {
        List<SelectMediaEntity> entities = new ArrayList<>();
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((folder, name) -> type == TYPE_PICTURE && name.toLowerCase().matches(".*\\.(png|jpe?g|webp|gif|bmp)"));
        if (files != null) {
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
            for (File file : files) {
                entities.add(new SelectMediaEntity(file.getPath(), file.getName()));
            }
        }
        return entities;
    }
}
