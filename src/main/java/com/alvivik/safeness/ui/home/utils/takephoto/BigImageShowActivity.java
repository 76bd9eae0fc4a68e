/*
 * Shows one image full screen from the "path" intent extra. init reads the path once through
 * initView, onResume passes it to Glide each time the activity resumes, and tapping the image
 * closes the activity.
 */
package com.alvivik.safeness.ui.home.utils.takephoto;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alvivik.safeness.R;
import com.alvivik.safeness.base.BaseActivity;

public class BigImageShowActivity extends BaseActivity {
        private String imagePath;
        private ImageView mBigImage;
    @Override
        public void init() {
            initView();
    }

    @Override
        protected void initToolbar() {

    }
    protected void initView() {
            // onResume dereferences mBigImage, so this lookup must run before the first resume.
            mBigImage = findViewById(R.id.big_image);

            imagePath = getIntent().getStringExtra("path");
            if (TextUtils.isEmpty(imagePath)) {
                return;
            }
        }
    @Override
        protected void onResume() {
            super.onResume();
            // This runs on every resume, so returning to the screen reloads the image and sets the
            // click listener again.
            Glide.with(this)
                    .load(imagePath)
                    .into(mBigImage);
            mBigImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    @Override
            public int getLayoutID() {
                return  R.layout.activity_big_image_show;
            }
}
