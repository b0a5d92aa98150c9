/*
 * Empty fragment whose behaviour comes entirely from BaseFragment.
 */
package com.elreria.loye.fragment;

public class ContentCloudSecondFragment extends BaseFragment {

}
