/*
 * Plain holder of one question and answer with its request id and time. All fields are strings
 * left null until set and assigned with no checks; unlike TalkHistoryModel, it has no apikey.
 */
package com.velnerex.basic.bean;

/**
 * One record of the chat-bot history.
 */
public class TalkHistory {
    private String userreqid;
    private String question;
    private String answer;
    private String create_time;

    public String getUserreqid() { return userreqid; }
    public void setUserreqid(String userreqid) { this.userreqid = userreqid; }
    public String getQuestion() { return question; }
    public void setQuestion(String question) { this.question = question; }
    public String getAnswer() { return answer; }
    public void setAnswer(String answer) { this.answer = answer; }
    public String getCreate_time() { return create_time; }
    public void setCreate_time(String create_time) { this.create_time = create_time; }
}
