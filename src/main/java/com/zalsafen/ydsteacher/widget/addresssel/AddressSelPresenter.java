/*
 * Loads the four levels of a region-and-school picker (provinces, then the cities of a province,
 * the areas of a city and the schools of an area) by posting to the shared HttpLoader and passing
 * each result list to the AddressSelector given at construction. The methods share no state
 * besides that selector, so their order comes only from the caller feeding an id chosen at one
 * level into the next request. On failure each request shows a short toast with the throwable's
 * message and leaves the selector unchanged.
 */
package com.zalsafen.ydsteacher.widget.addresssel;

import com.common.http.callback.HttpCallback;
import com.common.http.load.HttpLoader;
import com.library.util.piano.ToastUtil;
import com.zalsafen.ydsteacher.widget.addresssel.bean.City;
import com.zalsafen.ydsteacher.widget.addresssel.bean.County;
import com.zalsafen.ydsteacher.widget.addresssel.bean.Province;
import com.zalsafen.ydsteacher.widget.addresssel.bean.SchoolResp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressSelPresenter {
	private AddressSelector selector;

	public AddressSelPresenter(AddressSelector selector) {
		this.selector = selector;
	}

	public void getDataProvince() {
		HashMap<String, Object> hashMap = new HashMap<>();
		// The province request sends an empty parameter map because the top level needs no parent
		// id.
		HttpLoader.getInstance().post("member/province-list", hashMap, new HttpCallback<List<Province>>() {
			@Override
			public void onError(int id, Throwable t) {
				ToastUtil.showShort(t.getMessage());
			}

			@Override
			public void onSuccess(List<Province> result) {
				// The guard means a presenter built with a null selector still runs its requests,
				// but it drops the results.
				if (selector != null) {
					selector.retrieveProvinces(result);
				}
			}
		});

	}

	public void getDataCity(int province_id) {
		Map<String, Object> map = new HashMap<>();
		// The id is sent as a decimal string, so province 11 is posted as "11", not as a number.
		map.put("province_id", "" + province_id);
		HttpLoader.getInstance().post("member/city-list", map, new HttpCallback<List<City>>() {
			@Override
			public void onError(int id, Throwable t) {
				ToastUtil.showShort(t.getMessage());
			}

			@Override
			public void onSuccess(List<City> result) {
				if (selector != null) {
					selector.retrieveCitiesWith(result);
				}
			}
		});
	}

	public void getDataArea(int city_id) {
		Map<String, Object> map = new HashMap<>();
		map.put("city_id", "" + city_id);
		HttpLoader.getInstance().post("member/area-list", map, new HttpCallback<List<County>>() {
			@Override
			public void onError(int id, Throwable t) {
				ToastUtil.showShort(t.getMessage());
			}

			@Override
			public void onSuccess(List<County> result) {
				if (selector != null) {
					selector.retrieveCountiesWith(result);
				}
			}
		});
	}

	public void getDataShool(int area_id) {
		Map<String, Object> map = new HashMap<>();
		map.put("area_id", "" + area_id);
		HttpLoader.getInstance().post("member/school-list", map, new HttpCallback<List<SchoolResp>>() {
			@Override
			public void onError(int id, Throwable t) {
				ToastUtil.showShort(t.getMessage());
			}

			@Override
			public void onSuccess(List<SchoolResp> result) {
				if (selector != null) {
					// The school list is handed to retrieveStreetsWith, which is the fourth level
					// of the selector.
					selector.retrieveStreetsWith(result);
				}
			}
		});
	}
}
