/*
 * Data holder for a hub-fence answer, read by TMMRBDataManager.isHit through
 * getData().getDetail(). DetailBean carries the hit flag and a TraHubBean that describes the hub:
 * its name, category, polygon, every sub-fence, and the hit sub-fences with their boarding points.
 * HitSubFenceBean compares by id alone, so copies of one fence from different answers count as
 * equal in sets and list lookups. On a hit, the TraHubBean is what the single hub listener
 * receives.
 */
package com.tencent.recommendspot.recospot.bean;

import java.util.List;
import java.util.Objects;

/**
 * 交通枢纽围栏应答（ws/tls/v1/tpp/fences）：是否在枢纽内，枢纽的范围、子围栏和命中的子围栏及其上车点
 */
public class TMMTraHubBean {
    /**
     * The hit check reads neither this status nor TraObjBean's status.
     */
    private int status;
    private String message;
    /**
     * A null data makes isHit return false, and that miss can start the recommended-spot fallback.
     */
    private TraObjBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public TraObjBean getData() {
        return data;
    }

    public void setData(TraObjBean data) {
        this.data = data;
    }

    /**
     * Middle level of the answer; the hit check reads only its detail.
     */
    public static class TraObjBean {
        private int status;
        private String message;
        private DetailBean detail;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public DetailBean getDetail() {
            return detail;
        }

        public void setDetail(DetailBean detail) {
            this.detail = detail;
        }

        public static class DetailBean {
            /**
             * isHit treats only the value 1 as being inside a hub; 0 or any other value is a miss.
             */
            private int hit_hub_of_traffic;
            /**
             * This may be null even when the hit flag is 1. isHit still reports a hit, but no hub
             * listener is told and no fallback runs.
             */
            private TraHubBean data;

            public int getHit_hub_of_traffic() {
                return hit_hub_of_traffic;
            }

            public void setHit_hub_of_traffic(int hit_hub_of_traffic) {
                this.hit_hub_of_traffic = hit_hub_of_traffic;
            }

            public TraHubBean getData() {
                return data;
            }

            public void setData(TraHubBean data) {
                this.data = data;
            }

            /**
             * The hub described by the answer, passed unchanged to onSubTraHub on a hit.
             */
            public static class TraHubBean {
                private String name;
                private String category;
                /**
                 * The category comes both as text and as an int code; nothing here ties the two
                 * together.
                 */
                private int category_code;
                /**
                 * The hub outline is kept as raw text and is not parsed here.
                 */
                private String polygon;
                /**
                 * Every sub-fence of the hub, each holding only an id and a name; hit_sub_fence
                 * lists the ones that matched.
                 */
                private List<SubFenceBean> sub_fence;
                /**
                 * In isHit, a null list and a non-empty list both count as a hit; only an empty
                 * list turns a hit flag of 1 into a miss.
                 */
                private List<HitSubFenceBean> hit_sub_fence;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getCategory() {
                    return category;
                }

                public void setCategory(String category) {
                    this.category = category;
                }

                public int getCategory_code() {
                    return category_code;
                }

                public void setCategory_code(int category_code) {
                    this.category_code = category_code;
                }

                public String getPolygon() {
                    return polygon;
                }

                public void setPolygon(String polygon) {
                    this.polygon = polygon;
                }

                public List<SubFenceBean> getSub_fence() {
                    return sub_fence;
                }

                public void setSub_fence(List<SubFenceBean> sub_fence) {
                    this.sub_fence = sub_fence;
                }

                public List<HitSubFenceBean> getHit_sub_fence() {
                    return hit_sub_fence;
                }

                public void setHit_sub_fence(List<HitSubFenceBean> hit_sub_fence) {
                    this.hit_sub_fence = hit_sub_fence;
                }

                /**
                 * SubFenceBean keeps default identity equality, unlike HitSubFenceBean.
                 */
                public static class SubFenceBean {
                    private String id;
                    private String name;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }
                }

                /**
                 * A sub-fence the location fell in, with its own outline and boarding points.
                 */
                public static class HitSubFenceBean {
                    private String id;
                    private String name;
                    private String polygon;
                    /**
                     * The boarding points inside this hit sub-fence.
                     */
                    private List<HitTraHubBean> data;

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getPolygon() {
                        return polygon;
                    }

                    public void setPolygon(String polygon) {
                        this.polygon = polygon;
                    }

                    public List<HitTraHubBean> getData() {
                        return data;
                    }

                    public void setData(List<HitTraHubBean> data) {
                        this.data = data;
                    }

                    /**
                     * 同一个围栏（id 相同）视为同一个，合并多次应答的围栏时去重
                     */
                    @Override
                    public boolean equals(Object o) {
                        // Only id is compared. Two beans with id "a" are equal even if their
                        // names, polygons or point lists differ, and two beans with null ids are
                        // also equal.
                        return o instanceof HitSubFenceBean && Objects.equals(id, ((HitSubFenceBean) o).id);
                    }

                    @Override
                    public int hashCode() {
                        // Hashes the id alone so it stays consistent with equals; a null id hashes
                        // to 0.
                        return Objects.hashCode(id);
                    }

                    /**
                     * One boarding point of a hit sub-fence, with id, title, distance and
                     * location.
                     */
                    public static class HitTraHubBean {
                        private String id;
                        private String title;
                        /**
                         * Distance is an int, as in the other point beans.
                         */
                        private int distance;
                        private LocationBean location;

                        public String getId() {
                            return id;
                        }

                        public void setId(String id) {
                            this.id = id;
                        }

                        public String getTitle() {
                            return title;
                        }

                        public void setTitle(String title) {
                            this.title = title;
                        }

                        public int getDistance() {
                            return distance;
                        }

                        public void setDistance(int distance) {
                            this.distance = distance;
                        }

                        public LocationBean getLocation() {
                            return location;
                        }

                        public void setLocation(LocationBean location) {
                            this.location = location;
                        }

                        /**
                         * A separate lat and lng type that cannot be used in place of the
                         * LocationBean classes of TMMSubTraHubBean or TMMRecommendSpotBean.
                         */
                        public static class LocationBean {
                            private double lat;
                            private double lng;

                            public double getLat() {
                                return lat;
                            }

                            public void setLat(double lat) {
                                this.lat = lat;
                            }

                            public double getLng() {
                                return lng;
                            }

                            public void setLng(double lng) {
                                this.lng = lng;
                            }
                        }
                    }
                }
            }
        }
    }
}
