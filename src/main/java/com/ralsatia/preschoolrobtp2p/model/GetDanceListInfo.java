/*
 * Gson bean whose field names equal the JSON keys; error_no and error_msg stay strings, so compare
 * the error number as text.
 */
package com.ralsatia.preschoolrobtp2p.model;

import java.util.List;

/** Reply to get_dance_music (and the dance add/modify/delete replies): the robot's dances and its music. */
public class GetDanceListInfo {
    public String error_no;
    public String error_msg;
    public List<DanceListBean> dance_list;
    public List<MusicListBean> music_list;

    /** A dance: step id and name, its music, head action (a type digit) and foot actions (one digit per step). */
    public static class DanceListBean {
        public String step_id;
        public String step_name;
        public String music_name;
        public String head_action;
        /**
         * Example: a three-step dance has three digits here.
         */
        public String foot_action;
    }

    /** A piece of music on the robot. */
    public static class MusicListBean {
        public String step_id;
        public String music_name;
        public String user_id;
    }
}
