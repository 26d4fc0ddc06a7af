/*
 * Checks that tapping a row of the teacher list starts the media teacher screen with the tapped
 * teacher as an extra. The list is filled by calling getPreparationsInfo directly instead of
 * waiting on a network answer. The extras are then sent through a Parcel, so the test checks that
 * the entity survives parceling rather than being passed on as the same object.
 */
package com.pelrolio.judicial.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Parcel;

import com.pelrolio.app.entity.ChangeTeacherEntity;
import com.pelrolio.judicial.entity.TeacherListAndWebEntity;
import com.pelrolio.mediacomponent.activity.MediaTeacherIntroduceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/**
 * Picking a teacher (the list's header takes position 0) opens the media teacher screen with that
 * teacher, handed on as a Parcelable.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectTeacherActivityTest {

    @Test
    public void pickedTeacherIsHandedToTheTeacherScreen() {
        // offline, so the screen asks no server for its list
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how Robolectric reports that no connection is up.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SelectTeacherActivity activity = Robolectric.buildActivity(SelectTeacherActivity.class).setup().get();
        ArrayList<ChangeTeacherEntity> teachers = new ArrayList<>();
        for (String name : new String[]{"张老师", "李老师"}) {
            ChangeTeacherEntity teacher = new ChangeTeacherEntity();
            teacher.setName(name);
            teacher.setIntroduce(name + "简介");
            teachers.add(teacher);
        }
        // Two teachers, so adapter indices 0 and 1 are 张老师 and 李老师.
        activity.getPreparationsInfo(new TeacherListAndWebEntity(teachers, null));

        // List position 2 minus the header row at 0 gives teacher index 1, so 李老师 is expected.
        activity.listView.performItemClick(null, 2, 2);
        // Runs whatever the click posted to the main thread before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaTeacherIntroduceActivity.class.getName(), started.getComponent().getClassName());
        // Writing the extras to a Parcel and reading them back fails if ChangeTeacherEntity does
        // not parcel its name and introduction.
        Parcel parcel = Parcel.obtain();
        started.getExtras().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        android.os.Bundle extras = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();
        ChangeTeacherEntity picked = extras.getParcelable("teacherEntity");
        assertEquals("李老师", picked.getName());
        assertEquals("李老师简介", picked.getIntroduce());
    }
}
