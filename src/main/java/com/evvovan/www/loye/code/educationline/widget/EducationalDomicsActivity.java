/*
 * A menu of six buttons, each opening its own screen, ActivitySleepStory1 through
 * ActivitySleepStory6, with no extras. The layout and title are set in loadLayout, and initView
 * does nothing.
 */
package com.evvovan.www.loye.code.educationline.widget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.evvovan.www.loye.R;
import com.evvovan.www.loye.base.BaseActivity;

public class EducationalDomicsActivity extends BaseActivity {
    @Override
    protected void loadLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_education_domics);
        setTitleBar(R.string.title_robt_xiaole,true);
    }

    @Override
    protected void initView() {

    }

    /**
     * Ids map one to one onto screens: story_one opens ActivitySleepStory1, and so on up to
     * story_six and ActivitySleepStory6. An id added to this annotation needs its own case below,
     * or tapping it does nothing.
     */
    @OnClick({R.id.story_one,R.id.story_two,R.id.story_three,R.id.story_four,R.id.story_five,R.id.story_six})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.story_one:{
                Intent intent1 = new Intent(this,ActivitySleepStory1.class);
                startActivity(intent1);
                break;
            }
            case R.id.story_two:{
                Intent intent2 = new Intent(this,ActivitySleepStory2.class);
                startActivity(intent2);
                break;
            }
            case R.id.story_three:{
                Intent intent3 = new Intent(this,ActivitySleepStory3.class);
                startActivity(intent3);
                break;
            }
            case R.id.story_four:{
                Intent intent4 = new Intent(this,ActivitySleepStory4.class);
                startActivity(intent4);
                break;
            }
            case R.id.story_five:{
                Intent intent5 = new Intent(this,ActivitySleepStory5.class);
                startActivity(intent5);
                break;
            }
            case R.id.story_six:{
                Intent intent6 = new Intent(this,ActivitySleepStory6.class);
                startActivity(intent6);
                break;
            }
        }
    }
}
