/*
 * Nests message data three levels deep: MessageBean holds DataBeanXX, which holds a list of
 * MessagesBean. Each MessagesBean has an int id and a Data with content text and a select flag.
 * Reading one message's text walks getData(), getMessages(), an element, then getData() and
 * getContent(). Each object step returns null when never set.
 */
package com.elreria.loye.model;

import java.io.Serializable;
import java.util.List;

/**
 * The message centre.
 */
public class MessageBean implements Serializable {
    private DataBeanXX data;

    public DataBeanXX getData() {
        return data;
    }

    public void setData(DataBeanXX data) {
        this.data = data;
    }

    public static class DataBeanXX implements Serializable {
        private List<MessagesBean> messages;

        public List<MessagesBean> getMessages() {
            return messages;
        }

        public void setMessages(List<MessagesBean> messages) {
            this.messages = messages;
        }

        public static class MessagesBean implements Serializable {
            private int id;
            private Data data;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public Data getData() {
                return data;
            }

            public void setData(Data data) {
                this.data = data;
            }

            public static class Data implements Serializable {
                private String content;
                /**
                 * select starts false and lives on each stored Data, so setting it through an
                 * element of getMessages() changes that MessageBean in place.
                 */
                private boolean select;

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
