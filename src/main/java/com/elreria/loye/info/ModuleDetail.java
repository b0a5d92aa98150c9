/*
 * Describes the content home as a list of ModulesInfo, each with an id, title, icon, attr string
 * and its own list of CategoriesInfo. Reaching a category goes getModules(), then a module's
 * getCategories(), then an element. Each list is the stored one and is null when never set, so
 * callers check both levels. All three levels are static nested Serializable types, so a whole
 * ModuleDetail serializes together.
 */
package com.elreria.loye.info;

import java.io.Serializable;
import java.util.List;

/**
 * The content home: modules with their categories.
 */
public class ModuleDetail implements Serializable {
    private List<ModulesInfo> modules;

    public List<ModulesInfo> getModules() {
        return modules;
    }

    public void setModules(List<ModulesInfo> modules) {
        this.modules = modules;
    }

    public static class ModulesInfo implements Serializable {
        private int id;
        private String title;
        private String icon;
        /**
         * attr is kept as a plain String with no parsing or checking here.
         */
        private String attr;
        private List<CategoriesInfo> categories;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public List<CategoriesInfo> getCategories() {
            return categories;
        }

        public void setCategories(List<CategoriesInfo> categories) {
            this.categories = categories;
        }

        /**
         * Nested inside ModulesInfo, so code outside names it
         * ModuleDetail.ModulesInfo.CategoriesInfo; it has HomePageCateItem's fields except src and
         * total, but it is a separate type.
         */
        public static class CategoriesInfo implements Serializable {
            private int id;
            private String title;
            private String img;
            private String thumb;
            /**
             * act is stored exactly as given, and nothing here checks its value.
             */
            private String act;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getThumb() {
                return thumb;
            }

            public void setThumb(String thumb) {
                this.thumb = thumb;
            }

            public String getAct() {
                return act;
            }

            public void setAct(String act) {
                this.act = act;
            }
        }
    }
}
