/*
 * Opens a viewer for a study file, chosen by the ending of its path. PDF files start PdfActivity,
 * Word files start BrowserActivity and images open PicturePreviewActivity. Both document screens
 * get the same three extras: the position, the EduStudyDataBean and the study flag.
 */
package com.alvivik.safeness.ui.home.helper;

import android.content.Context;
import android.content.Intent;

import com.alvivik.safeness.ui.home.add.activity.PdfActivity;
import com.alvivik.safeness.ui.home.add.activity.dailymanager.multimedia.PicturePreviewActivity;
import com.alvivik.safeness.ui.home.add.safetyedu.study.bean.EduStudyDataBean;
import com.alvivik.safeness.ui.home.browser.BrowserActivity;

import java.util.ArrayList;

public class StartActivityHelper {
    /**
     * 跳转文件
     */
    public static void naviFileUrl(Context context, int position,
                                   EduStudyDataBean bean,
                                   String filePath, boolean isStudyOver) {
        // Suffix checks are case-sensitive, so a path ending in .PDF matches no branch and nothing
        // is started; filePath must not be null.
        if (filePath.endsWith(".pdf")) {
            Intent pdfIntent = new Intent(context, PdfActivity.class);
            pdfIntent.putExtra(PdfActivity.DOC_BEAN_POSITION,
                    position);
            pdfIntent.putExtra(PdfActivity.TAG_VIEW_DOC_BEAN,
                    bean);
            pdfIntent.putExtra(PdfActivity.TAG_IS_STUDY_MODE,
                    isStudyOver);
            context.startActivity(pdfIntent);
        } else if (filePath.endsWith(".doc") || filePath.endsWith("docx")) {
            // Same extras as the PDF branch, under the BrowserActivity keys.
            Intent intentBrowser = new Intent(context, BrowserActivity.class);
            intentBrowser.putExtra(BrowserActivity.DOC_BEAN_POSITION,
                    position);
            intentBrowser.putExtra(BrowserActivity.TAG_VIEW_DOC_BEAN,
                    bean);
            intentBrowser.putExtra(BrowserActivity.TAG_IS_STUDY_MODE,
                    isStudyOver);
            context.startActivity(intentBrowser);
        } else if (filePath.endsWith(".png") || filePath.endsWith(".jpg") || filePath
                .endsWith(".bmp")) {//图片预览
            // The preview takes a list of paths and a start index, so a one-item list with index 0
            // shows only this file; position and bean are not passed.
            ArrayList<String> list = new ArrayList<>();
            list.add(filePath);
            PicturePreviewActivity.actionStart(context, list, 0);
        }
    }
}
