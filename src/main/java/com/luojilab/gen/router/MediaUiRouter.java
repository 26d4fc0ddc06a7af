/*
 * Registers the media component's seventeen paths under the host media. initMap runs the base
 * initMap first, then pairs each path with its Activity in routeMapper. For six of those
 * activities it also stores a table of parameter names and integer codes in paramsMapper, keyed by
 * the Activity class rather than by the path.
 */
package com.luojilab.gen.router;

import com.pelrolio.mediacomponent.activity.BigImageActivity;
import com.pelrolio.mediacomponent.activity.Media360PlayerActivity;
import com.pelrolio.mediacomponent.activity.MediaCurrencyActivity;
import com.pelrolio.mediacomponent.activity.MediaListActivity;
import com.pelrolio.mediacomponent.activity.MediaLiveIntroduceActivity;
import com.pelrolio.mediacomponent.activity.MediaLocalVideoActivity;
import com.pelrolio.mediacomponent.activity.MediaLocalVoiceActivity;
import com.pelrolio.mediacomponent.activity.MediaObjectiveQuestionActivity;
import com.pelrolio.mediacomponent.activity.MediaObjectivesActivity;
import com.pelrolio.mediacomponent.activity.MediaObjectivesActivityNew;
import com.pelrolio.mediacomponent.activity.MediaPlayerActivity;
import com.pelrolio.mediacomponent.activity.MediaPlayerActivityNew;
import com.pelrolio.mediacomponent.activity.MediaSearchClassActivity;
import com.pelrolio.mediacomponent.activity.MediaSubjectiveActivity;
import com.pelrolio.mediacomponent.activity.MediaSubjectiveActivityNew;
import com.pelrolio.mediacomponent.activity.MediaTeacherIntroduceActivity;
import com.pelrolio.mediacomponent.activity.MediaTeacherPhaseListActivity;
import com.luojilab.component.componentlib.router.ui.BaseCompRouter;

import java.util.HashMap;

public class MediaUiRouter extends BaseCompRouter {

    @Override
    public void initMap() {
        super.initMap();
        // Path and class names often differ here, so a lookup must use the path exactly as
        // written, such as /BigImageArray for BigImageActivity.
        routeMapper.put("/BigImageArray",BigImageActivity.class);
        routeMapper.put("/MediaPlayer360",Media360PlayerActivity.class);
        routeMapper.put("/MediaCurrencyPlayer",MediaCurrencyActivity.class);
        // This is the largest table, with eleven names. Each table belongs to its own class, so
        // the same name can carry different codes in different tables: playType is 3 here but 8
        // for both subjective screens.
        paramsMapper.put(MediaCurrencyActivity.class, new HashMap<String,Integer>(){{put("path",8);put("lawId",8);put("isOnLine",0);put("recordPosition",3);put("playType",3);put("name",8);put("videoId",8);put("showAsk",0);put("roomId",8);put("audioPath",8);put("lastLearnJson",8);}});
        routeMapper.put("/mediaList",MediaListActivity.class);
        routeMapper.put("/mediaLiveIntroduce",MediaLiveIntroduceActivity.class);
        // liveItemEntity uses code 9, the same code teacherEntity uses further down.
        paramsMapper.put(MediaLiveIntroduceActivity.class, new HashMap<String,Integer>(){{put("liveItemEntity",9);}});
        routeMapper.put("/mediaLocalVideo",MediaLocalVideoActivity.class);
        routeMapper.put("/mediaLocalVoice",MediaLocalVoiceActivity.class);
        paramsMapper.put(MediaLocalVoiceActivity.class, new HashMap<String,Integer>(){{put("path",8);put("voiceId",8);put("isOnLine",0);put("name",8);put("completeLength",3);}});
        routeMapper.put("/mediaObjectiveList",MediaObjectiveQuestionActivity.class);
        routeMapper.put("/MediaObjectives",MediaObjectivesActivity.class);
        // The plain and New variants are separate classes under separate paths, so registering one
        // leaves the other in place.
        routeMapper.put("/MediaObjectivesNew",MediaObjectivesActivityNew.class);
        routeMapper.put("/MediaPlayer",MediaPlayerActivity.class);
        routeMapper.put("/MediaPlayerNew",MediaPlayerActivityNew.class);
        routeMapper.put("/MediaSearchClassActivity",MediaSearchClassActivity.class);
        routeMapper.put("/mediaSubjective",MediaSubjectiveActivity.class);
        paramsMapper.put(MediaSubjectiveActivity.class, new HashMap<String,Integer>(){{put("subjectiveId",8);put("year",8);put("playType",8);put("position",8);put("phaseName",8);put("playUrl",8);}});
        routeMapper.put("/mediaSubjectiveNew",MediaSubjectiveActivityNew.class);
        // This table has the same names as the one above plus courseType. The two subjective
        // activities keep separate tables because paramsMapper is keyed by class.
        paramsMapper.put(MediaSubjectiveActivityNew.class, new HashMap<String,Integer>(){{put("subjectiveId",8);put("courseType",8);put("year",8);put("playType",8);put("position",8);put("phaseName",8);put("playUrl",8);}});
        routeMapper.put("/mediaTeacherInfo",MediaTeacherIntroduceActivity.class);
        paramsMapper.put(MediaTeacherIntroduceActivity.class, new HashMap<String,Integer>(){{put("teacherEntity",9);}});
        routeMapper.put("/MediaTeacherPhaseListActivity",MediaTeacherPhaseListActivity.class);
    }

    @Override
    public String getHost() {
        return "media";
    }
}
