/*
 * Holds one question-and-answer thread and turns it into display rows. getAdapterList walks
 * questionAnswerList in order and marks each QuestAns as student or teacher from its position
 * string. It adds student entries unchanged and splits each teacher entry into one text row plus
 * one row per attachment, typed by file extension. The QuestAns entries are changed in place
 * during that walk, while teacher rows are added as results of cloneQuestAns. theLastIsTeacher and
 * isOwnerQa read the raw list, not the rows, and isOwnerQa compares against the user id held by
 * AppApplication.
 */
package com.pelrolio.minecomponent.entity;

import android.text.TextUtils;

import com.pelrolio.app.AppApplication;
import com.pelrolio.app.utils.GsonUtils;
import com.pelrolio.library.utils.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class MineQuestionDetailsListEntity {


    private String questionId;// 答疑id
    private String askSource;//	答疑来源
    private String askEntityId;// 答疑来源id
    private String askContent;//		答疑问题
    private String liveId;// 直播课id
    private String addFlag;
    private String ifCollect;// 是否收藏
    private String ifRating;// 老师是否打分
    private String satisfy;// 满意度
    private int star;// 老师评分
    /**
     * Raw thread entries in list order. The field may stay null, so getAdapterList,
     * theLastIsTeacher and isOwnerQa each check for null, while getQuestionAnswerList replaces
     * null with a stored empty list.
     */
    private ArrayList<QuestAns> questionAnswerList;
    /**
     * Single reused output list: each getAdapterList call clears and refills this same instance,
     * so a reference returned earlier changes on the next call.
     */
    private ArrayList<QuestAns> adapterList = new ArrayList<>();

    /**
     * Rebuilds the rows from scratch on every call. Example: a teacher entry with content "ok" and
     * attachments ["a.mp3", "b.jpg"] yields three rows: TEACHER_TYPE_TEXT, then TEACHER_TYPE_VOICE
     * with resUrl a.mp3, then TEACHER_TYPE_IMAGE with resUrl b.jpg. A student entry yields one
     * row.
     */
    public ArrayList<QuestAns> getAdapterList() {
        adapterList.clear();
        if (questionAnswerList != null) {
            for (QuestAns qa : questionAnswerList) {
                // Position "1" or "3" means student and "2" means teacher. getPosition returns ""
                // for null, so any other value leaves type as it was, which is -1 on a fresh
                // entry.
                if (TextUtils.equals(qa.getPosition(), String.valueOf(1)) ||
                        TextUtils.equals(qa.getPosition(), String.valueOf(3))) {
                    qa.setType(QuestAns.STUDENT);
                } else if (TextUtils.equals(qa.getPosition(), String.valueOf(2))) {
                    qa.setType(QuestAns.TEACHER);
                }
                // Every type other than STUDENT takes the teacher branch, including entries whose
                // position matched nothing.
                if (qa.getType() == QuestAns.STUDENT) {
                    adapterList.add(qa);
                } else {
                    // getContent maps null to "", so a missing or empty text produces no text row.
                    if (!TextUtils.isEmpty(qa.getContent())) {
                        qa.setType(QuestAns.TEACHER_TYPE_TEXT);
                        // Each teacher row is the result of cloneQuestAns rather than qa itself,
                        // because the loop keeps changing type and resUrl on qa. Adding qa
                        // directly would leave every row holding its last values.
                        adapterList.add(cloneQuestAns(qa));
                    }
                    if (qa.getAttachmentList() != null) {
                        // getAttachmentList substitutes an empty list for null, so an entry
                        // without attachments adds no rows here.
                        for (String i : qa.getAttachmentList()) {
                            // The extension tests are case-sensitive endsWith checks, so
                            // "clip.MP4" matches none of them.
                            if (i.endsWith(".mp3")) {
                                qa.setType(QuestAns.TEACHER_TYPE_VOICE);
                            } else if (i.endsWith(".mp4")) {
                                qa.setType(QuestAns.TEACHER_TYPE_VIDEO);
                            } else if (i.endsWith(".png") || i.endsWith(".jpg") || i.endsWith(".jpeg")) {
                                qa.setType(QuestAns.TEACHER_TYPE_IMAGE);
                            }
                            // After the loop, qa itself keeps the last attachment's type and
                            // resUrl.
                            qa.setResUrl(i);
                            adapterList.add(cloneQuestAns(qa));
                        }
                    }
                }
            }
        }
        return adapterList;
    }

    /**
     * Builds a separate QuestAns by turning qa into JSON with GsonUtils and parsing that back as
     * QuestAns.
     */
    private QuestAns cloneQuestAns(QuestAns qa) {
        return (QuestAns) GsonUtils.getResultObject(GsonUtils.getJson(qa), QuestAns.class);
    }

    /**
     * This getter and most String getters here return "" for null or empty values, so callers need
     * no null checks. getLiveId and getAnswer return the raw field.
     */
    public String getQuestionId() {
        return TextUtils.isEmpty(questionId) ? "" : questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getAskSource() {
        return TextUtils.isEmpty(askSource) ? "" : askSource;
    }

    public void setAskSource(String askSource) {
        this.askSource = askSource;
    }

    public String getAskEntityId() {
        return TextUtils.isEmpty(askEntityId) ? "" : askEntityId;
    }

    public void setAskEntityId(String askEntityId) {
        this.askEntityId = askEntityId;
    }

    public String getAskContent() {
        return TextUtils.isEmpty(askContent) ? "" : askContent;
    }

    public void setAskContent(String askContent) {
        this.askContent = askContent;
    }

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public String getAddFlag() {
        return TextUtils.isEmpty(addFlag) ? "" : addFlag;
    }

    public void setAddFlag(String addFlag) {
        this.addFlag = addFlag;
    }

    public String getIfCollect() {
        return TextUtils.isEmpty(ifCollect) ? "" : ifCollect;
    }

    public void setIfCollect(String ifCollect) {
        this.ifCollect = ifCollect;
    }

    public String getIfRating() {
        return TextUtils.isEmpty(ifRating) ? "" : ifRating;
    }

    public void setIfRating(String ifRating) {
        this.ifRating = ifRating;
    }

    public String getSatisfy() {
        return TextUtils.isEmpty(satisfy) ? "" : satisfy;
    }

    public void setSatisfy(String satisfy) {
        this.satisfy = satisfy;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    /**
     * On first access with nothing set, creates an empty list and stores it, so later reads and
     * additions go to that same list.
     */
    public ArrayList<QuestAns> getQuestionAnswerList() {
        if (questionAnswerList == null) {
            questionAnswerList = new ArrayList<>();
        }
        return questionAnswerList;
    }

    public void setQuestionAnswerList(ArrayList<QuestAns> questionAnswerList) {
        this.questionAnswerList = questionAnswerList;
    }

    /**
     * 判断最后一条是否为老师回答
     */
    public boolean theLastIsTeacher() {
        // An absent or empty thread counts as not ending with a teacher.
        if (questionAnswerList == null || questionAnswerList.size() == 0) {
            return false;
        }
        QuestAns answer;
        // Both branches take the last entry; with one entry that is index 0.
        if (questionAnswerList.size() == 1) {
            answer = questionAnswerList.get(0);
        } else {
            answer = questionAnswerList.get(questionAnswerList.size() - 1);
        }
        if (answer == null) {
            return false;
        }

        // Reads the position field directly. TextUtils.equals returns false for a null position.
        return TextUtils.equals(answer.position, "2");
    }

    /**
     * 判断是否为自己的qa
     */
    public boolean isOwnerQa() {
        // Ownership is decided only by the first entry's user id; getUserId turns a null id into
        // "".
        return questionAnswerList != null
                && questionAnswerList.size() > 0
                && TextUtils.equals(questionAnswerList.get(0).getUserId(), AppApplication.getInstance().getUserId_2());
    }

    /**
     * One thread entry. getAdapterList also reuses it as a display row, with type and resUrl set
     * per row.
     */
    public static class QuestAns {
        public static final int STUDENT = 1;
        public static final int TEACHER = 2;


        /**
         * Row kinds that getAdapterList assigns to teacher entries in place of TEACHER.
         */
        public static final int TEACHER_TYPE_TEXT = 3;
        public static final int TEACHER_TYPE_VOICE = 4;
        public static final int TEACHER_TYPE_VIDEO = 5;
        public static final int TEACHER_TYPE_IMAGE = 6;

        /**
         * Starts at -1. getAdapterList sets it to STUDENT, TEACHER or one of the TEACHER_TYPE
         * values.
         */
        private int type = -1;//1.学生,2.老师


        private String voiceContent;//语音转化的文字
        private boolean showVoiceText = false;//是否显示voiceContent,默认为false

        private String content;//内容
        private String answer;// 老师回复内容
        private String id;// 答疑表主键ID

        private String userImage;//		头像

        private String position;//定位：1、3为学生类型，2为老师
        private String questionTime;// 答疑时间
        private String title;//标题咨询内容
        private String userId;// 用户Id
        private String userName;// 用户昵称
        private String pic;//		图片
        private String pic2;//		图片
        private String pic3;//图片

        /**
         * Set by getAdapterList to the attachment address that each attachment row was built from.
         */
        private String resUrl;
        private List<String> attachmentList;// 附件


        public String getResUrl() {
            return resUrl;
        }

        public void setResUrl(String resUrl) {
            this.resUrl = resUrl;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getVoiceContent() {
            return voiceContent;
        }

        public void setVoiceContent(String voiceContent) {
            this.voiceContent = voiceContent;
        }

        public boolean isShowVoiceText() {
            return showVoiceText;
        }

        public void setShowVoiceText(boolean showVoiceText) {
            this.showVoiceText = showVoiceText;
        }

        public String getContent() {
            return TextUtils.isEmpty(content) ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return TextUtils.isEmpty(id) ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAnswer() {
            return answer;
        }

        public String getUserImage() {
            return TextUtils.isEmpty(userImage) ? "" : userImage;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }

        public String getPosition() {
            return TextUtils.isEmpty(position) ? "" : position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getQuestionTime() {
            // Returns "" when unset; otherwise returns the stored time converted by DateUtil with
            // the pattern "yyyy.MM.dd HH:mm".
            return TextUtils.isEmpty(questionTime) ? "" : DateUtil.INSTANCE.getStringToDate(questionTime, "yyyy.MM.dd HH:mm");
        }

        public void setQuestionTime(String questionTime) {
            this.questionTime = questionTime;
        }

        public String getTitle() {
            return TextUtils.isEmpty(title) ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUserId() {
            return TextUtils.isEmpty(userId) ? "" : userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return TextUtils.isEmpty(userName) ? "" : userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getPic() {
            return TextUtils.isEmpty(pic) ? "" : pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getPic2() {
            return TextUtils.isEmpty(pic2) ? "" : pic2;
        }

        public void setPic2(String pic2) {
            this.pic2 = pic2;
        }

        public String getPic3() {
            return TextUtils.isEmpty(pic3) ? "" : pic3;
        }

        public void setPic3(String pic3) {
            this.pic3 = pic3;
        }

        /**
         * Uses the same stored empty-list substitution as getQuestionAnswerList.
         */
        public List<String> getAttachmentList() {
            if (attachmentList == null) {
                attachmentList = new ArrayList<>();
            }
            return attachmentList;
        }

        public void setAttachmentList(List<String> attachmentList) {
            this.attachmentList = attachmentList;
        }
    }
}
