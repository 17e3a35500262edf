/*
 * Static app-wide constants and money helpers. It holds message strings, payment channel
 * identifiers, service endpoints that JVM system properties can override, weather endpoints with a
 * city-code table, an ID-number length check, and price arithmetic. The price helpers read
 * lock_data as comma-separated entries split on underscores, and return results formatted as
 * two-decimal strings.
 */
package com.zh.db;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class BasicString {
	private static final String onlyNum = "";
	
	
	/**
	 * These are error texts: a short English marker and a Chinese message telling the user the
	 * server can't be reached and to check the network.
	 */
	public static String wrong_sign_string ="the network is wrong!";
	public static String wrong_msg_string = "温馨提示：无法连接服务器，请确认网络连接正常!";
	public static String AlipayChannel = "wsAlipay";
	public static String UpmpChannel = "wsUnionpay";
	public static String AppWeixinChannel = "appWeixin";
	/**
	 * Each endpoint reads the named JVM system property once, when the class loads, and uses the
	 * given default when that property is unset.
	 */
	public static String baseUrl = System.getProperty("api.legacy.app", "http://app.ticket-service.example/");
	public static String newUrl = System.getProperty("api.legacy", "http://java.ticket-service.example/");
	public static String ylUrl =System.getProperty("api.legacy.pay", "http://pay.ticket-service.example/commonPay/getPayInfo");
	public static String  baseMode = "00";
	public static String weatherUrl = "http://www.weather.com.cn/data/cityinfo/";
	public static String weatherPic = "http://www.weather.com.cn/m/i/icon_weather/42x30/";
	
	//城市名与天气城市编码
	public static String[] cityId= {"成都市:101270101","自贡市:101270301","绵阳市:101270401","南充市:101270501",
									"达州市:101270601","遂宁市:101270701","广安市:101270801","巴中市:101270901",
									"泸州市:101271001","宜宾市:101271101","内江市:101271201","资阳市:101271301",
									"乐山市:101271401","眉山市:101271501","凉山:101271601","雅安市:101271701",
									"甘孜:101271801","阿坝:101271901","德阳市:101272001","广元市:101272101",
									"攀枝花市:101270201",};

	//检查证件号码长度是否为15或18位
	public static Boolean checkNID(String id_number) {
		Boolean b1 = false;
		// Only the length is tested, so any 15- or 18-character string passes, and a null argument
		// throws NullPointerException.
		if(id_number.length()!=15 && id_number.length()!=18 ){
			return false;
		}
		String xx =  id_number.substring(0,id_number.length()-1);
		b1=true;
		return b1;
	}
	
	//计算总价格
	public static String getAllPrice(String lock_data,int insaveCount,Float insavePrice){
		double aPrice = 0.00;
		
		// lock_data must be non-null, and an empty string skips the summing. For example,
		// "a_10.5_2,b_20_0" with 1 insured at 2.0 gives 10.5+2+20+0+2 = 34.5, returned as "34.50".
		if(!lock_data.equals("")){
			String[] ld = lock_data.split(",");	  	
			try {
				for(int i=0;i<ld.length;i++){
					String[] dataLock = ld[i].split("_");
					// Fields 1 and 2 of each entry are added. An entry with fewer than three
					// fields or a non-numeric field jumps to the catch, which ends the loop and
					// keeps the amount summed so far.
					double pj=Double.parseDouble(dataLock[1])+Double.parseDouble(dataLock[2]);
					aPrice+=pj;
				}	  		
			}catch(Exception e){e.printStackTrace();}			
		}
		aPrice+=insaveCount*insavePrice;
		DecimalFormat   df1   =new   java.text.DecimalFormat("0.00");
		return df1.format(aPrice);

	}
	//计算含保险的总价格
		public static String getInsureAllPrice(String lock_data,int insaveCount,Float insavePrice){
			double aPrice = 0.00;
			
			if(!lock_data.equals("")){
				String[] ld = lock_data.split(",");	  	
				try {
					for(int i=0;i<ld.length;i++){
						String[] dataLock = ld[i].split("_");
						double pj=Double.parseDouble(dataLock[1])+Double.parseDouble(dataLock[2]);
						aPrice+=pj;
					}	  		
				}catch(Exception e){e.printStackTrace();}			
			}
			// Here insavePrice is added once as given and is not multiplied by insaveCount. For
			// example, "a_10_2" with insavePrice 4 gives "16.00".
			aPrice+=insavePrice;
			DecimalFormat   df1   =new   java.text.DecimalFormat("0.00");
			return df1.format(aPrice);

		}
		/**
		 * 用于金额的乘法
		 * @param pri
		 * @param num
		 * @return
		 */
		public static String mulDouble(int pri,String num){
			String allPrice="";
			// A non-positive pri or an empty num returns an empty string, and a null num throws.
			// For example, pri 3 with num "12.5" gives 3.00 × 12.50 = 37.5, returned as "37.50".
			if(pri>0 &&!num.equals("")){
				double a = pri;

			    BigDecimal bg = new BigDecimal(a);
			    double dou1 = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				double b = Double.parseDouble(num);
				
			    bg = new BigDecimal(b);
			    double dou2 = bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			    double dou3 = dou1*dou2;
			    DecimalFormat df1 = new DecimalFormat("0.00");
			    df1.format(dou3);
				allPrice=df1.format(dou3);
			}
			return allPrice;
		}
}
