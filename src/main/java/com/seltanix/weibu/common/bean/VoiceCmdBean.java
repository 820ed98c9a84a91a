/*
 * Wraps a list of Cmd entries next to the fields inherited from CommonResultBean. Each Cmd stores
 * an id, a keyword string, a command string, a type integer and two string lists, content and
 * audio. getList and the Cmd getters return the stored references, so callers that edit them
 * change the bean.
 */
package com.seltanix.weibu.common.bean;

import com.seltanix.weibu.tool.home.bean.CommonResultBean;

import java.io.Serializable;
import java.util.List;

public class VoiceCmdBean extends CommonResultBean implements Serializable {
    private List<Cmd> list;

    /**
     * Cmd is a non-static inner class, so every instance keeps a reference to its enclosing
     * VoiceCmdBean and needs one to be constructed.
     */
    public class Cmd implements Serializable {
        private int id;
        private String keyword;
        private String command;
        private List<String> content;
        private List<String> audio;
        private int type;

        public List<String> getAudio() {
            return audio;
        }

        public String getCommand() {
            return command;
        }

        public List<String> getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getKeyword() {
            return keyword;
        }

        public int getType() {
            return type;
        }

        public void setAudio(List<String> audio) {
            this.audio = audio;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        public void setContent(List<String> content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public List<Cmd> getList() {
        return list;
    }

    public void setList(List<Cmd> list) {
        this.list = list;
    }
}
