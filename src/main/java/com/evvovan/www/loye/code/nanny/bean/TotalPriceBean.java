/*
 * Holds two double amounts and an int count with plain accessors; unset values read 0.0 and 0.
 */
package com.evvovan.www.loye.code.nanny.bean;

public class TotalPriceBean {
	/**
	 * Doubles can carry binary rounding error: adding 0.1 and 0.2 gives 0.30000000000000004.
	 */
	private double cut_fee;
	private double total_fee;

	private int num;

	public void setCut_fee(double cut_fee) {
		this.cut_fee = cut_fee;
	}
	public void setTotal_fee(double total_fee) {
		this.total_fee = total_fee;
	}
	public void setNum(int num) {
		this.num = num;
	}
	public double getCut_fee() {
		return cut_fee;
	}

	public double getTotal_fee() {
		return total_fee;
	}

	public int getNum() {
		return num;
	}
}
