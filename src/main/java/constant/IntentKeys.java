package constant;

import com.caltevan.app.sellers.presenter.SellersHelper;

/**
 * Intent keys and codes passed between the sellers pages. A key one page puts and the next page
 * reads under another name is one key: the values are SellersHelper's.
 */
public class IntentKeys {

    public static final String USER_ID = SellersHelper.KEY_LICENSE;

    public static final String ADMIN_NAME = SellersHelper.KEY_MANAGER_NAME;
    public static final String KEY_ACCOUNT_NAME = ADMIN_NAME;
    public static final String ADMIN_EMAIL = SellersHelper.KEY_MANAGER_EMAIL;
    public static final String KEY_ACCOUNT_EMAIL = ADMIN_EMAIL;
    public static final String CHARGE_NAME = SellersHelper.KEY_CHARGE_NAME;
    public static final String KEY_CONTACT_NAME = CHARGE_NAME;
    public static final String CHARGE_PHONE = SellersHelper.KEY_CHARGE_PHONE;
    public static final String KEY_CONTACT_PHONE = CHARGE_PHONE;
    public static final String KEY_LICENSE = SellersHelper.KEY_LICENSE;

    public static final String AUDIT_STATUS = SellersHelper.KEY_AUDIT_STATE;
    public static final String KEY_AUDIT_STATUS = AUDIT_STATUS;
    public static final String AUDIT_REASON = SellersHelper.KEY_AUDIT_REASON;
    public static final String KEY_AUDIT_REASON = AUDIT_REASON;
    public static final String AUDIT_TIME = SellersHelper.KEY_AUDIT_TIME;
    public static final String KEY_AUDIT_TIME = AUDIT_TIME;

    /**
     * The business page opens the qualification page with this code and closes when the audit is
     * submitted, which answers RESULT_AUDIT: so both are the same code.
     */
    public static final int REQUEST_CODE = SellersHelper.RESULT_FINISH_BUSINESS;
    public static final int RESULT_AUDIT = REQUEST_CODE;
}
