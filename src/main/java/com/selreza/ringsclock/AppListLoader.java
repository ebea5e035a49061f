/*
 * Fetches an app list from Constants.APP_LIST_URL on a worker thread and shows each entry as a
 * CommentApp preference in the settings screen. fetchAppList turns the page's app elements into
 * AppInfo objects. onPostExecute runs on the UI thread: it names each preference for the
 * activity's language, registers it in activity.appsByIcon under its icon URL and adds it to
 * appListCategory. It then starts an IconLoader, which finds the preferences again through
 * appsByIcon, so the map must be filled first.
 */
package com.selreza.ringsclock;

import android.os.AsyncTask;
import android.os.Build;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.helper.HttpConnection;
import org.jsoup.nodes.Element;

final class AppListLoader extends AsyncTask {
	final SettingActivity activity;

	@Override
	protected final Object doInBackground(Object... params) {
		return fetchAppList();
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		List<AppInfo> apps = (List<AppInfo>)result;
		if(apps != null&&apps.size()>0){
			for(AppInfo app:apps){
				CommentApp capp = new CommentApp(activity, null);
				capp.url = app.url;
				// With a null language, capp.name stays unset. zh-CN takes nameZhCn and zh-TW takes
				// nameZh.
				if(activity.language!=null){
					if(activity.language.trim().equals("zh-CN")){
						capp.name = app.nameZhCn;
					}else if(activity.language.trim().equals("zh-TW")){
						capp.name = app.nameZh;
					}else{
						capp.name = app.nameEn;
					}
				}
				// Apps sharing an icon URL overwrite each other in this map, so only the last of
				// them gets its icon later.
				activity.appsByIcon.put(app.iconUrl, capp);
				activity.appListCategory.addPreference(capp);
			}
			try{
				// Icons are only fetched on API 11 and up; older devices keep the preferences
				// without icons.
				if (Build.VERSION.SDK_INT >= 11) {
					String[] iconurls = new String[apps.size()];
					for (int i = 0; i < iconurls.length; i++) {
						iconurls[i] = apps.get(i).iconUrl;
					}
					new IconLoader(activity).execute(iconurls);
				}
			}catch (Exception e) {}
		}
		super.onPostExecute(result);
	}

	AppListLoader(SettingActivity activity) {
		super();
		this.activity = activity;
	}

	private static List fetchAppList() {
		List list = new ArrayList();
		try {
			Connection conn = HttpConnection.connect(new URL(Constants.APP_LIST_URL));
			// jsoup takes the timeout in milliseconds, so this is 50 seconds.
			conn.timeout(50000);
			org.jsoup.nodes.Document doc = conn.get();
			// jsoup returns an empty string for a missing attribute, so absent fields come out
			// empty, not null.
			for (Element e : doc.select("app")) {
				AppInfo app = new AppInfo();
				app.nameEn = e.attr("en");
				app.nameZh = e.attr("zh");
				app.nameZhCn = e.attr("zhcn");
				app.url = e.attr("url");
				app.iconUrl = e.attr("icon");
				list.add(app);
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Both failures happen before any element is read, so the list is then empty, never null,
		// and onPostExecute adds nothing.
		return list;
	}
}
