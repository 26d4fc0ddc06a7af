package com.pelrolio.communitycomponent.interactor;

/**
 * type is a String, so the numeric codes in the notes are passed as text, for example "3".
 */
public interface QuestionDataInteractor {

    /**
     * 加载数据
     * @param url
     * @param id
     * @param type 1.知识点讲解 2.考点分析 3.核心考点 4.逐题解析 5.听课记录 6.主观题解答报告
     */
    public void loadData(String url, String id, String type);
    /**
     * 保存数据
     * @param url
     * @param id
     * @param type 1.知识点讲解 2.考点分析 3.核心考点
     * @param content 分析内容
     */
    public void save(String url, String id, String type, String content);

    /**
     * 删除
     * @param url
     * @param id
     * @param type
     */
    public void remove(String url, String id, String type);
}
