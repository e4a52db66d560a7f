/*
 * Runs a full-screen walkthrough of six images in a ViewPager, with a page indicator and previous,
 * next and close controls. initView copies the image ids into the list the adapter pages through.
 * A page listener then keeps the button label, arrow and previous button in step with the
 * position. The next button's visible label acts as its state: while it reads the next string a
 * click advances one page, otherwise the click closes the activity.
 */
package com.telvetec.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.PageIndicatorView;
import com.telvetec.R;
import com.telvetec.adapter.TutAdapter;

import java.util.ArrayList;

public class TutActivity extends AppCompatActivity implements View.OnClickListener {

    private ViewPager mViewpager;
    private LinearLayout mNextBtn, mPreviousBtn;
    private ImageView mCloseBtn, mNextImgArrow;
    private TextView mNextTxt, mPreviousTxt;
    private PageIndicatorView mPageIndicatorView;


    /**
     * The order here is the page order, and the threshold of 4 in the scroll listener matches
     * exactly six entries.
     */
    private static final Integer[] IMAGES = {R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4, R.drawable.img5, R.drawable.img6};
    private ArrayList<Integer> ImagesArray = new ArrayList<Integer>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window calls come before setContentView, as requestWindowFeature must run before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tut);
        initView();
    }

    private void initView() {
        mCloseBtn = findViewById(R.id.closeBtn);
        mCloseBtn.setOnClickListener(this);
        mPreviousTxt = findViewById(R.id.previousTxt);
        mPreviousBtn = findViewById(R.id.previousBtn);
        mPreviousBtn.setOnClickListener(this);
        mNextTxt = findViewById(R.id.nextTxt);
        mNextImgArrow = findViewById(R.id.nextImgArrow);
        mNextBtn = findViewById(R.id.nextBtn);
        mNextBtn.setOnClickListener(this);
        mViewpager = findViewById(R.id.viewpager);
        mPageIndicatorView = findViewById(R.id.pageIndicatorView);


        for (int i = 0; i < IMAGES.length; i++)
            ImagesArray.add(IMAGES[i]);

        TutAdapter adapter = new TutAdapter(TutActivity.this, ImagesArray);
        mViewpager.setAdapter(adapter);
        mPageIndicatorView.setViewPager(mViewpager);

        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {

            }


            // onPageScrolled reports the page at the left edge, so positions 0 to 4 show next with
            // the arrow and only position 5, the sixth image, shows finish; during a swipe from 4
            // to 5 the label changes only once page 5 is fully in place.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // the last page turns the next button into a finish button
                if(position<=4) {
                    mNextTxt.setText(getString(R.string.next));
                    mNextImgArrow.setVisibility(View.VISIBLE);
                }
                else
                {
                    mNextTxt.setText(getString(R.string.finish_txt));
                    mNextImgArrow.setVisibility(View.INVISIBLE);
                }
                // Hiding the previous button on the first page means its click never asks for page
                // -1.
                if(position==0)
                {
                    mPreviousBtn.setVisibility(View.GONE);
                }
                else
                {
                    mPreviousBtn.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageSelected(int position) {
                mPageIndicatorView.setSelection(position);
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeBtn:
                finish();
                break;
            case R.id.previousBtn:
                mViewpager.setCurrentItem(mViewpager.getCurrentItem() - 1, true);
                break;
            case R.id.nextBtn:
                // Compared case-insensitively against the same resource string the listener
                // writes, so the click follows whatever label the last scroll callback set.
                if(mNextTxt.getText().toString().equalsIgnoreCase(getString(R.string.next)))
                    mViewpager.setCurrentItem(mViewpager.getCurrentItem() + 1, true);
                else
                    finish();
                break;


        }

    }
}
