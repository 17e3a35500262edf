/*
 * Holds a member card offer as read-only string fields plus a list of benefit groups, each group
 * holding benefit items that may carry an optional introduction block. The outer card has getters
 * only and is not Parcelable, while BenefitsInfo, BenefitsItem and IntroduceInfo implement
 * Android's Parcelable so they can be written to and rebuilt from a Parcel. Parceling cascades
 * downward: a BenefitsInfo writes its items as a typed list, and each BenefitsItem writes its
 * IntroduceInfo as a nested Parcelable. Every nested field is final and set only in the protected
 * Parcel constructor, so each read order must mirror its writeToParcel exactly.
 */
package com.caltevan.base.data.global;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * No constructor or setter is declared, so every field here is only read through its getter; all
 * values, prices and counts included, are kept as strings and are never parsed in this class.
 */
public class MemberCardResultG {

    private String activeDay;
    private String autoSellPrice;
    private String cardShow;
    private String cardShowUrl;
    private String cornerMark;
    private String cornerMarkUrl;
    private String residueNum;
    private String priorityLevel;
    private String upMoney;

    private String cardBaseInfoId;
    private String cardName;
    private String sellPrice;
    /**
     * Benefit groups of the card; getBenefits returns this same list reference, so a caller that
     * changes the list changes the card's state.
     */
    private List<BenefitsInfo> benefits;

    private String id;
    private String cardExplain;
    private String rightDiscountShows;
    private String rightNumber;

    public String getActiveDay() {
        return activeDay;
    }

    public String getAutoSellPrice() {
        return autoSellPrice;
    }

    public String getCardShow() {
        return cardShow;
    }

    public String getCardShowUrl() {
        return cardShowUrl;
    }

    public String getCornerMark() {
        return cornerMark;
    }

    public String getCornerMarkUrl() {
        return cornerMarkUrl;
    }

    public String getResidueNum() {
        return residueNum;
    }

    public String getId() {
        return id;
    }

    public String getPriorityLevel() {
        return priorityLevel;
    }

    public String getUpMoney() {
        return upMoney;
    }

    public String getCardBaseInfoId() {
        return cardBaseInfoId;
    }

    public String getCardName() {
        return cardName;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public String getCardExplain() {
        return cardExplain;
    }
    public List<BenefitsInfo> getBenefits() {
        return benefits;
    }

    public String getRightDiscountShows() {
        return rightDiscountShows;
    }

    public String getRightNumber() {
        return rightNumber;
    }

    /**
     * One benefit group: a content text, a priority kept as a string, an id and its items. Its
     * Parcel layout is three strings followed by the item list.
     */
    public static class BenefitsInfo implements Parcelable {

        private final String content;
        private final String priority;
        private final String benefitId;
        private final List<BenefitsItem> benefitItems;

        public String getContent() {
            return content;
        }
        public String getPriority() {
            return priority;
        }

        public List<BenefitsItem> getBenefitItems() {
            return benefitItems;
        }

        public String getBenefitId() {
            return benefitId;
        }

        /**
         * Reads fields in the same order writeToParcel writes them; a Parcel carries no field
         * names, so swapping two reads would silently put one string into another field. The item
         * list is rebuilt with BenefitsItem.CREATOR.
         */
        protected BenefitsInfo(Parcel in) {
            content = in.readString();
            priority = in.readString();
            benefitId = in.readString();
            benefitItems = in.createTypedArrayList(BenefitsItem.CREATOR);
        }

        @Override
        public int describeContents() {
            // Zero because no file descriptors are written by this class.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeString(priority);
            dest.writeString(benefitId);
            // writeTypedList writes a length and then each item through its own writeToParcel, or
            // -1 for a null list, which createTypedArrayList in the constructor turns back into
            // null.
            dest.writeTypedList(benefitItems);
        }

        /**
         * Parcel readers look up this static field to rebuild instances; newArray only allocates,
         * leaving each slot null.
         */
        public static final Creator<BenefitsInfo> CREATOR = new Creator<BenefitsInfo>() {
            @Override
            public BenefitsInfo createFromParcel(Parcel in) {
                return new BenefitsInfo(in);
            }
            @Override
            public BenefitsInfo[] newArray(int size) {
                return new BenefitsInfo[size];
            }
        };
    }

    /**
     * One benefit within a group: fourteen display and coupon strings plus an optional
     * IntroduceInfo. The declaration order below differs from the Parcel order, so the constructor
     * and writeToParcel are the only reference for the layout.
     */
    public static class BenefitsItem implements Parcelable {

        private final String backgroundImg;
        private final String backgroundImgUrl;
        private final String benefitNo;
        private final String benefitType;
        private final String couponDescType;
        private final String couponDescValue;
        private final String couponPackageId;
        private final String estimatePrice;
        private final IntroduceInfo h5IntroduceInfo;
        private final String iconImg;
        private final String iconImgUrl;
        private final String introduceText;
        private final String introduceType;
        private final String intro;
        private final String name;

        /**
         * Reads fourteen strings, starting with benefitNo and name, and then the nested
         * IntroduceInfo last; a new field must be added at the same position here and in
         * writeToParcel, or every later field shifts by one.
         */
        protected BenefitsItem(Parcel in) {
            benefitNo = in.readString();
            name = in.readString();
            intro = in.readString();
            benefitType = in.readString();
            couponPackageId = in.readString();
            couponDescType = in.readString();
            couponDescValue = in.readString();
            backgroundImg = in.readString();
            backgroundImgUrl = in.readString();
            iconImg = in.readString();
            iconImgUrl = in.readString();
            estimatePrice = in.readString();
            introduceType = in.readString();
            introduceText = in.readString();
            // The IntroduceInfo class loader is passed so the nested object's class can be
            // resolved on read; a null written by writeParcelable comes back as null.
            h5IntroduceInfo = in.readParcelable(IntroduceInfo.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(benefitNo);
            dest.writeString(name);
            dest.writeString(intro);
            dest.writeString(benefitType);
            dest.writeString(couponPackageId);
            dest.writeString(couponDescType);
            dest.writeString(couponDescValue);
            dest.writeString(backgroundImg);
            dest.writeString(backgroundImgUrl);
            dest.writeString(iconImg);
            dest.writeString(iconImgUrl);
            dest.writeString(estimatePrice);
            dest.writeString(introduceType);
            dest.writeString(introduceText);
            // Written last to match the read in the constructor; writeParcelable records the class
            // name ahead of the object's own fields and passes the flags through.
            dest.writeParcelable(h5IntroduceInfo, flags);
        }

        /**
         * Used by BenefitsInfo's createTypedArrayList to rebuild each item of a group.
         */
        public static final Creator<BenefitsItem> CREATOR = new Creator<BenefitsItem>() {
            @Override
            public BenefitsItem createFromParcel(Parcel in) {
                return new BenefitsItem(in);
            }

            @Override
            public BenefitsItem[] newArray(int size) {
                return new BenefitsItem[size];
            }
        };

        public String getBackgroundImg() {
            return backgroundImg;
        }

        public String getBackgroundImgUrl() {
            return backgroundImgUrl;
        }

        public String getCouponDescType() {
            return couponDescType;
        }

        public String getCouponDescValue() {
            return couponDescValue;
        }

        public String getCouponPackageId() {
            return couponPackageId;
        }

        public String getEstimatePrice() {
            return estimatePrice;
        }

        /**
         * Can be null when a null block was parceled, so check it before reading its URLs.
         */
        public IntroduceInfo getH5IntroduceInfo() {
            return h5IntroduceInfo;
        }

        public String getIconImg() {
            return iconImg;
        }

        public String getIconImgUrl() {
            return iconImgUrl;
        }

        public String getIntroduceText() {
            return introduceText;
        }

        public String getIntroduceType() {
            return introduceType;
        }

        public String getIntro() {
            return intro;
        }

        public String getName() {
            return name;
        }

        public String getBenefitNo() {
            return benefitNo;
        }

        public String getBenefitType() {
            return benefitType;
        }

        /**
         * Introduction block for one benefit: eleven strings, an H5 URL and head type plus image,
         * type and content values for three sections. The fields are declared after the methods,
         * but being final they are still assigned once, in the Parcel constructor.
         */
        public static class IntroduceInfo implements Parcelable {

            /**
             * Reads h5Url first and useExplainContent last, mirroring writeToParcel; the order
             * follows neither the sections nor the declarations, so any edit must change both
             * methods together.
             */
            protected IntroduceInfo(Parcel in) {
                h5Url = in.readString();
                privilegeIntroduceImgUrl = in.readString();
                benefitShowImgUrl = in.readString();
                benefitShowType = in.readString();
                useExplainType = in.readString();
                useExplainImgUrl = in.readString();
                h5HeadType = in.readString();
                privilegeIntroduceType = in.readString();
                benefitShowContent = in.readString();
                privilegeIntroduceContent = in.readString();
                useExplainContent = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(h5Url);
                dest.writeString(privilegeIntroduceImgUrl);
                dest.writeString(benefitShowImgUrl);
                dest.writeString(benefitShowType);
                dest.writeString(useExplainType);
                dest.writeString(useExplainImgUrl);
                dest.writeString(h5HeadType);
                dest.writeString(privilegeIntroduceType);
                dest.writeString(benefitShowContent);
                dest.writeString(privilegeIntroduceContent);
                dest.writeString(useExplainContent);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Resolved by readParcelable in BenefitsItem's constructor to rebuild the nested
             * block.
             */
            public static final Creator<IntroduceInfo> CREATOR = new Creator<IntroduceInfo>() {
                @Override
                public IntroduceInfo createFromParcel(Parcel in) {
                    return new IntroduceInfo(in);
                }

                @Override
                public IntroduceInfo[] newArray(int size) {
                    return new IntroduceInfo[size];
                }
            };

            public String getH5Url() {
                return h5Url;
            }

            public String getPrivilegeIntroduceImgUrl() {
                return privilegeIntroduceImgUrl;
            }

            public String getBenefitShowImgUrl() {
                return benefitShowImgUrl;
            }

            public String getBenefitShowType() {
                return benefitShowType;
            }

            public String getUseExplainType() {
                return useExplainType;
            }

            public String getUseExplainImgUrl() {
                return useExplainImgUrl;
            }

            public String getH5HeadType() {
                return h5HeadType;
            }

            public String getPrivilegeIntroduceType() {
                return privilegeIntroduceType;
            }

            public String getBenefitShowContent() {
                return benefitShowContent;
            }

            public String getPrivilegeIntroduceContent() {
                return privilegeIntroduceContent;
            }

            public String getUseExplainContent() {
                return useExplainContent;
            }

            /**
             * Each can be null when a null string was written to the Parcel.
             */
            private final String h5Url;
            private final String privilegeIntroduceImgUrl;
            private final String benefitShowImgUrl;
            private final String benefitShowType;
            private final String useExplainType;
            private final String useExplainImgUrl;
            private final String h5HeadType;
            private final String privilegeIntroduceType;
            private final String benefitShowContent;
            private final String privilegeIntroduceContent;
            private final String useExplainContent;
        }

    }
}
