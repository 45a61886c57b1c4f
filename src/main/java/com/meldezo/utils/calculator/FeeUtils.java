/*
 * Computes a tiered amount from a list of Fee brackets. Each bracket applies its rate to the part
 * of loanTotal lying between its min and max, and a max of -1 marks an open-ended top bracket. The
 * sum is multiplied by 10000 and floored. getFromFee uses each bracket's from rate, getToFee its
 * to rate, and getRate lists the to rates as percentages.
 */
package com.meldezo.utils.calculator;

import com.meldezo.model.calculator.Fee;
import com.meldezo.utils.Utils;

import java.util.ArrayList;

public class FeeUtils {

	public static float getFromFee(float loanTotal, ArrayList<Fee> feesList) {
		float mFee = 0;

		for (int i = 0; i < feesList.size(); i++) {
			if (feesList.get(i).getMax() == -1) {
				if (loanTotal > feesList.get(i).getMin()) {
					mFee += (loanTotal - feesList.get(i).getMin())
							* feesList.get(i).getFrom() * 10000;
				}

			} else {
				// Example: brackets [0,100] at 0.01 and [100,-1] at 0.005 with loanTotal 150 give
				// 100*0.01*10000 + 50*0.005*10000 = 12500.
				float minteger = loanTotal - feesList.get(i).getMax();
				float mintegers = loanTotal - feesList.get(i).getMin();
				if (minteger > 0) {
					mintegers = feesList.get(i).getMax() - feesList.get(i).getMin();
					mFee = mFee + mintegers * feesList.get(i).getFrom() * 10000;
				} else if (mintegers > 0) {
					mFee = mFee + mintegers * feesList.get(i).getFrom() * 10000;
				}
			}
		}
		return (float)Math.floor(mFee);
	}

	public static float getToFee(float loanTotal, ArrayList<Fee> feesList) {
		float mFee = 0;

		for (int i = 0; i < feesList.size(); i++) {
			if (feesList.get(i).getMax() == -1) {
				if (loanTotal > feesList.get(i).getMin()) {
					mFee += (loanTotal - feesList.get(i).getMin())
							* feesList.get(i).getTo() * 10000;
				}

			} else {
				float minteger = loanTotal - feesList.get(i).getMax();
				float mintegers = loanTotal - feesList.get(i).getMin();
				if (minteger > 0) {
					mintegers = feesList.get(i).getMax() - feesList.get(i).getMin();
					mFee = mFee + mintegers * feesList.get(i).getTo() * 10000;
				} else if (mintegers > 0) {
					mFee = mFee + mintegers * feesList.get(i).getTo() * 10000;
				}
			}
		}
		return (float)Math.floor(mFee);
	}
	
	public static String getRate(float loanTotal, ArrayList<Fee> feesList){
		String mInterestRate = "";
		for(int i=0;i<feesList.size();i++){
			if(feesList.get(i).getMax()==-1){
				if(loanTotal>feesList.get(i).getMin()){
					// getTo()*1000000/10000 equals getTo()*100, so 0.005 becomes "0.5%/". Both
					// branches below append, so every bounded bracket is listed whatever loanTotal
					// is.
					mInterestRate += feesList.get(i).getTo()*1000000/10000+"%/";
				}
			}else{
				float minteger = loanTotal - feesList.get(i).getMax();
				if(minteger>0){
					mInterestRate += feesList.get(i).getTo()*1000000/10000+"%/";
				}else{
					mInterestRate += feesList.get(i).getTo()*1000000/10000+"%/";
				}
			}
		}
		return Utils.removeLast(mInterestRate);
	}
}
