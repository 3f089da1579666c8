/*
 * Serializable holder for one payment request, filled from the JSON "data" extra that PayActivity
 * parses. It carries the goods name and amount shown on screen, a token, and the APPID, KEY,
 * VECTOR, CODE and COM_KEY values that are passed together to PayUtil.setPayParam.
 */
package com.dorderel.entity;

import java.io.Serializable;

public class PayParamsBean implements Serializable {
	
		private static final long serialVersionUID = 1L;
		private String mHostName;
		private String token;
		private String goodsname;
		/**
		 * Kept as text: PayActivity appends "元" to it as given, so "6.00" is shown as "6.00元" and
		 * nothing here checks that it is a number.
		 */
		private String money;
		/** 商家appid **/
		private String APPID;
		/** 加密密钥 */
		private String KEY;
		/** 加密向量 */
		private String VECTOR;
		
		/**SDK平台的编码**/
		private String CODE;
		
		/**SDK平台的KEY**/
		private String COM_KEY;
		
		public String getKEY() {
			return KEY;
		}



		public void setKEY(String kEY) {
			KEY = kEY;
		}



		public String getVECTOR() {
			return VECTOR;
		}



		public void setVECTOR(String vECTOR) {
			VECTOR = vECTOR;
		}



		public String getAPPID() {
			return APPID;
		}



		public void setAPPID(String aPPID) {
			APPID = aPPID;
		}



		public String getmHostName() {
			return mHostName;
		}



		public void setmHostName(String mHostName) {
			this.mHostName = mHostName;
		}



		public String getCODE() {
			return CODE;
		}



		public void setCODE(String cODE) {
			CODE = cODE;
		}



		public String getCOM_KEY() {
			return COM_KEY;
		}



		public void setCOM_KEY(String cOM_KEY) {
			COM_KEY = cOM_KEY;
		}



		/**
		 * Returns the constant serialization version, not a per-instance value.
		 */
		public static long getSerialversionuid() {
			return serialVersionUID;
		}

		public PayParamsBean() {
		}

		public String getToken() {
			return token;
		}

		public void setToken(String token) {
			this.token = token;
		}

		public String getGoodsname() {
			return goodsname;
		}

		public void setGoodsname(String goodsname) {
			this.goodsname = goodsname;
		}

		public String getMoney() {
			return money;
		}

		public void setMoney(String money) {
			this.money = money;
		}
	
}
