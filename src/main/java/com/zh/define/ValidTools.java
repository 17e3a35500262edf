/*
 * Validates user-entered text: digit strings, 11-digit phone numbers, e-mail addresses, names made
 * of CJK characters or ASCII letters, and mainland ID card numbers. The four simple checks return
 * false for null and use Pattern.matches, so each pattern must cover the whole input. ID numbers
 * go through the nested ValidIDCcard, which checks the length, then the embedded birth date, then,
 * for 18-character numbers only, the trailing check character.
 */
package com.zh.define;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class ValidTools
{
	/**
	 * One or more characters, each a CJK ideograph from U+4E00 to U+9FA5 or an ASCII letter;
	 * digits, spaces and punctuation fail.
	 */
	private static final Pattern PATTERN_NAME = Pattern
			.compile("[\u4e00-\u9fa5a-zA-Z]+$");
	/**
	 * Exactly 11 ASCII digits, with no plus sign or separators allowed.
	 */
	private static final Pattern PATTERN_PHONE_NUMBER = Pattern
			.compile("[0-9]{11}");
	private static final Pattern PATTERN_EMAIL = Pattern
			.compile("^([a-zA-Z0-9_-])+@([a-zA-Z0-9_-])+(\\.[a-zA-Z0-9_-]+)+");
	private static final Pattern PATTERN_NUMBER = Pattern
			.compile("[0-9]+$");

	public static boolean isNumber(String number)
	{
		// An empty string fails because the pattern needs at least one digit.
		return number == null ? false : PATTERN_NUMBER.matcher(number)
				.matches();
	}

	public static boolean isIDNumber(String idNumber)
	{
		// The whole number is upper-cased before validation, so a lowercase final x is accepted.
		return ValidIDCcard.checkIDCard(idNumber.toUpperCase());
	}

	public static boolean isEmail(String email)
	{
		return email == null ? false : PATTERN_EMAIL.matcher(email).matches();
	}

	public static boolean isName(String name)
	{
		return name == null ? false : PATTERN_NAME.matcher(name).matches();
	}

	public static boolean isPhoneNumber(String phoneNumber)
	{
		return phoneNumber == null ? false : PATTERN_PHONE_NUMBER.matcher(
				phoneNumber).matches();
	}

	/**
	 * 身份证验证
	 * 
	 */
	private static class ValidIDCcard
	{
		/**
		 * 最后一位的验证码中的字母校验表
		 */
		private static final String CheckCode = "10X98765432";
		/**
		 * 老身份证长度
		 */
		private static final byte oldIDLen = 15;
		/**
		 * 新身份证长度
		 */
		private static final byte newIDLen = 18;
		/**
		 * 出生年月日字段的开始位置
		 */
		private static final byte fPart = 6;
		/**
		 * 系数模
		 */
		private static final byte fMod = 11;
		/**
		 * 老身份证出生年份的前两位
		 */
		private static final String yearFlag = "19";

		/**
		 * 设置系数表字段的值
		 * 
		 * @param Wi
		 *            系数表对象指针
		 */
		private static void setWiBuffer(byte[] Wi)
		{
			// For the 17-entry table each weight is 2^(17-i) mod 11, so i=0 gives 131072 % 11 = 7
			// and i=16 gives 2. The powers stay far below 2^31, so the int cast is exact.
			for (int i = 0; i < Wi.length; i++)
			{
				int k = (int) Math.pow(2, (Wi.length - i)); // 2 的Wi.Length-i 次方
				Wi[i] = (byte) (k % 11);
			}
		}

		/**
		 * 取得校验码
		 * 
		 * @param sSource
		 *            新身份证号码（只用前17位）
		 * @return 返回验证码
		 */
		private static String getCheckFlag(String sSource)
		{
			byte Si = 0;
			byte iCode = 0;
			int iSum = 0;
			byte[] Wi = new byte[17]; // 系数表
			setWiBuffer(Wi);
			// Only the first 17 characters feed the weighted sum; the caller compares the 18th
			// against the result.
			for (int i = 0; i < 17; i++)
			{
				// Each of the first 17 characters must be a digit. A non-digit yields an
				// empty flag, which never matches the check character.
				if (!Character.isDigit(sSource.charAt(i)))
					return "";
				iCode = (byte) Integer.parseInt(sSource.substring(i, i + 1));
				Si = Wi[i];
				iSum += iCode * Si;
			}
			// The remainder always lies in 0 to 10, which indexes one of the 11 characters of
			// CheckCode.
			iCode = (byte) (iSum % fMod);
			return CheckCode.substring(iCode, iCode + 1);
		}

		/**
		 * 验证号码长度是否正确
		 * 
		 * @param sNumber
		 *            号码
		 * @return True: 符合规则
		 */
		private static boolean checkLength(String sNumber)
		{

			// Only lengths 15 and 18 pass here; the content is checked later.
			return ((sNumber.length() == oldIDLen) || (sNumber.length() == newIDLen));
		}

		/**
		 * 取得出生年月日
		 * 
		 * @param sIDNo
		 *            身份证号码
		 * @param isNewID
		 *            是否是新的身份证号码
		 * @return yyyyMMdd结构的8位数数字串
		 */
		private static String getIDDate(String sIDNo, boolean isNewID)
		{
			if (isNewID)
				return sIDNo.substring(fPart, fPart + 8);
			// A 15-character number stores a two-digit year, so the six characters from index 6
			// are prefixed with "19". For example, "800101" there yields "19800101".
			return yearFlag + sIDNo.substring(fPart, fPart + 8 - 2);
		}

		/**
		 * 验证日期的合法性
		 * 
		 * @param sDate
		 *            yyyyMMdd结构的日期串
		 * @return True：合法日期
		 */
		private static boolean checkDate(String sDate)
		{
			StringBuffer sbBuf = new StringBuffer();
			sbBuf.append(sDate.substring(0, 4)).append("-");
			sbBuf.append(sDate.substring(4, 6)).append("-");
			sbBuf.append(sDate.substring(6, 8));
			DateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
			// Non-lenient parsing rejects out-of-range parts such as month 13 or 30 February,
			// instead of rolling them into a later date.
			formater.setLenient(false);
			// 验证日期
			try
			{
				Date dTest = formater.parse(sbBuf.toString());
				return dTest != null;
			} catch (ParseException e)
			{
				// Non-digit characters in the date field also end up here.
				return false;
			}
		}

		/**
		 * 是否是新的身份证号码格式
		 * 
		 * @param sIDNo
		 *            身份证号码
		 * @return bln
		 */
		private static boolean isNew(String sIDNo)
		{
			return sIDNo.length() == newIDLen;
		}

		/**
		 * 验证身份证号码的合法性
		 * 
		 * @param sSource
		 *            15位或18位身份证号码
		 * @return Boolean True=身份证号码可用 False=身份证号码不可用
		 */
		public static Boolean checkIDCard(String sSource)
		{
			if ((sSource == null) || (!checkLength(sSource)))
			{
				return Boolean.FALSE;
			}
			boolean isNew = isNew(sSource);
			// For an 18-character number the date is characters 6 to 13.
			String sDateSource = getIDDate(sSource, isNew); // 取得出身日期
			// 验证日期
			if (!checkDate(sDateSource))
				return Boolean.FALSE; // 验证失败
			// 验证校验码
			if (isNew)
			{
				// The last character is upper-cased before it is compared with the flag derived
				// from the first 17 characters.
				String sCheckFlag = sSource.substring(sSource.length() - 1,
						sSource.length());
				if (getCheckFlag(sSource).equals(sCheckFlag.toUpperCase()))
				{
					return Boolean.TRUE;
				} else
				{
					return Boolean.FALSE;
				}
			}
			// 15-character numbers pass on length and a valid date alone, because they carry no
			// check character.
			return Boolean.TRUE;
		}
	}
}
