/*
 * Holds a response whose data object carries five option lists: objectives, interests, food types,
 * price types and dietary types. Gson, the converter ApiClient installs, fills each field by
 * matching its JSON key to the field name. The snake_case names must therefore stay exactly as the
 * server spells them. A key that is absent leaves its list null rather than empty.
 */
package com.telvetec.Models;

import java.io.Serializable;
import java.util.List;

public class CreateProfileModel {

    /**
     * Null when the JSON has no data key, so check it before reaching any of the lists.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Not Serializable itself, and neither are the food, price and dietary item types. Only the
     * objective and interest items below can go through Java serialization.
     */
    public static class DataBean {
        private List<ObjectiveBean> objective;
        private List<InterestBean> interest;
        private List<FoodTypeBean> food_type;
        private List<PriceTypeBean> price_type;
        private List<DietaryTypeBean> dietary_type;

        public List<ObjectiveBean> getObjective() {
            return objective;
        }

        public void setObjective(List<ObjectiveBean> objective) {
            this.objective = objective;
        }

        public List<InterestBean> getInterest() {
            return interest;
        }

        public void setInterest(List<InterestBean> interest) {
            this.interest = interest;
        }

        public List<FoodTypeBean> getFood_type() {
            return food_type;
        }

        public void setFood_type(List<FoodTypeBean> food_type) {
            this.food_type = food_type;
        }

        public List<PriceTypeBean> getPrice_type() {
            return price_type;
        }

        public void setPrice_type(List<PriceTypeBean> price_type) {
            this.price_type = price_type;
        }

        public List<DietaryTypeBean> getDietary_type() {
            return dietary_type;
        }

        public void setDietary_type(List<DietaryTypeBean> dietary_type) {
            this.dietary_type = dietary_type;
        }

        /**
         * Serializable, so a single item or a list of them can be handed on through Java
         * serialization. id and objective_detail come straight from the JSON.
         */
        public static class ObjectiveBean implements Serializable {
            private String id;
            private String objective_detail;
            /**
             * Primitive, so it reads false whenever the JSON omits it. setCheck changes only this
             * in-memory object.
             */
            private boolean check;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getObjective_detail() {
                return objective_detail;
            }

            public void setObjective_detail(String objective_detail) {
                this.objective_detail = objective_detail;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        public static class InterestBean implements Serializable {
            private String id;
            private String interest_detail;
            /**
             * icon_img is kept as the raw string the server sends; nothing here resolves or
             * validates it.
             */
            private String icon_img;
            private boolean check;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getInterest_detail() {
                return interest_detail;
            }

            public void setInterest_detail(String interest_detail) {
                this.interest_detail = interest_detail;
            }

            public String getIcon_img() {
                return icon_img;
            }

            public void setIcon_img(String icon_img) {
                this.icon_img = icon_img;
            }

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }
        }

        /**
         * A plain, non-Serializable item. A list entry sent without food_name yields an object
         * whose getter returns null.
         */
        public static class FoodTypeBean {
            private String food_name;

            public String getFood_name() {
                return food_name;
            }

            public void setFood_name(String food_name) {
                this.food_name = food_name;
            }
        }

        public static class PriceTypeBean {
            /**
             * The symbol and the name arrive as two separate strings; nothing here pairs or
             * validates them.
             */
            private String price_type_symbol;
            private String price_type_name;

            public String getPrice_type_symbol() {
                return price_type_symbol;
            }

            public void setPrice_type_symbol(String price_type_symbol) {
                this.price_type_symbol = price_type_symbol;
            }

            public String getPrice_type_name() {
                return price_type_name;
            }

            public void setPrice_type_name(String price_type_name) {
                this.price_type_name = price_type_name;
            }
        }

        /**
         * A non-Serializable item holding a single string, which is null if the entry lacks
         * dietary_name.
         */
        public static class DietaryTypeBean {
            private String dietary_name;

            public String getDietary_name() {
                return dietary_name;
            }

            public void setDietary_name(String dietary_name) {
                this.dietary_name = dietary_name;
            }
        }
    }
}
