/*
 * Shows a scrollable list of suggested names, in either a custom mode (intent extra "id" equal to
 * "3") that fetches through getcustomMake, or a normal mode that first loads user info and then
 * either reuses cached names or requests a fresh batch. Every server reply comes back through
 * onRequestSuccess, which picks a branch by comparing the request URL. The list, the refresh
 * countdown and the zodiac, birthday, gender and surname of the last batch are shared through
 * static fields on MainActivity, so a later instance can pick up where this one stopped. Rewarded
 * video callbacks request higher-scoring names, and native express ads are added into the same
 * adapter as extra rows.
 */
package com.melladex.naming.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.suke.widget.SwitchButton;
import com.melladex.naming.R;
import com.melladex.naming.adapter.AdAdapter;
import com.melladex.naming.adapter.NameAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pro.video.com.naming.Constant;
import pro.video.com.naming.activity.AdActivity;
import pro.video.com.naming.entity.BuylistBean;
import pro.video.com.naming.entity.CommonBean;
import pro.video.com.naming.entity.ScBean;
import pro.video.com.naming.entity.UserNInfo;
import pro.video.com.naming.request.Url;
import pro.video.com.naming.request.presenter.DataPresenter;
import pro.video.com.naming.utils.JsonUtil;
import pro.video.com.naming.utils.NetUtils;

public class NameMoreActivity1 extends AdActivity implements OnItemChildClickListener, OnItemClickListener {

		@BindView(R.id.tv_title)
		TextView tvTitle;
		@BindView(R.id.rv)
		RecyclerView rv;
		@BindView(R.id.refresh_layout)
		SmartRefreshLayout refreshLayout;
		@BindView(R.id.sex_tx)
		TextView sex_tx;
		//星座
		@BindView(R.id.zodiac_tx)
		TextView zodiac_tx;
		@BindView(R.id.thisbrithday_tx)
		TextView thisbrithday_tx;
		@BindView(R.id.txinfo)
		TextView txinfo;
		@BindView(R.id.gfbtn)
		SwitchButton gfbtn;
		@BindView(R.id.dspaybtn)
		Button dspaybtn;
		@BindView(R.id.next_btn)
		TextView next_btn;
		@BindView(R.id.video_btn)
		Button video_btn;
		@BindView(R.id.toplayout)
		AppBarLayout toplayout;
		@BindView(R.id.bottom_layout)
		LinearLayout bottom_layout;

		private DataPresenter mPresenter;
		private NameAdapter mAdapter;
		private int mPage = 1;
		private CommonBean.DataBean mSelected;
		private Map<String, String> mParams = new HashMap<>();
	    private Map<String, String> mParamsauto = new HashMap<>();
	    private String isfrom="0";
	    private List<BuylistBean.NamesBean> mBoughtNames = new ArrayList<>();
		/**
		 * Remaining high-score uses reported by the server; any value above 1000 is shown as
		 * unlimited rather than as a count.
		 */
		private int hiscorenum=0;
		/**
		 * Free naming uses left; when the user-info reply gives zero, a new batch starts the
		 * refresh countdown at once.
		 */
		private int namingnum=0;
		private int customnum=0;
		private boolean checkbtn=false;
		private boolean isvip=false;
	    private boolean isqueryold=false;
	
	
		//广告
		private RewardVideoAD rewardVideoAD;
		private NativeExpressAD mADManager;
		/**
		 * adLoaded means a rewarded video is ready; showVideoAd means one should play as soon as
		 * loading finishes, which onADLoad checks.
		 */
		private boolean adLoaded = false;
		private boolean showVideoAd = false;
		private CountDownTimer timer;
	    private String oldstr;



	@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_name_more);
		}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Instances opened with "id" equal to "1" load no ads here. The rewarded video object must
		// already exist from initData, since loadAD is called on it directly.
		if(!"1".equals(isfrom)) {
			if(Constant.ad3==1){
				initNativeExpressAD();
			}
			
			if (NetUtils.isWifi(this)) {
				// The rewarded video is preloaded only on Wi-Fi and only when none is ready, so
				// coming back to the screen does not reload one that is still waiting.
				if (adLoaded==false) {
					rewardVideoAD.loadAD();
				}
			}
		}
		
		if(Constant.ad2==1){
			video_btn.setVisibility(View.VISIBLE);
		}else{
			video_btn.setVisibility(View.GONE);
		}
		
	}


	@Override
		protected void initData() {
		
		rewardVideoAD = new RewardVideoAD(this, "YOUR_REWARD_VIDEO_POS_ID", this);
        // The bottom bar is hidden when the online flag is "0"; a successful custom reply shows it
        // again.
        if("0".equals(Constant.getOnline())){
			bottom_layout.setVisibility(View.GONE);
		}else{
			bottom_layout.setVisibility(View.VISIBLE);
		}
		if("1".equals(Constant.gender)){
			sex_tx.setText("男");
		}else if("2".equals(Constant.gender)){
			sex_tx.setText("女");
		}
		thisbrithday_tx.setText(Constant.BirthdayStr);
		mPresenter = new DataPresenter(this);
	
		mAdapter = new NameAdapter(R.layout.item_common);
		rv.setLayoutManager(new LinearLayoutManager(this));
		rv.setAdapter(mAdapter);
		
		// A missing extra gives null, which matches no mode string, so the screen falls through to
		// the normal list.
		isfrom=getIntent().getStringExtra("id");
		if("3".equals(isfrom)){
			tvTitle.setText("自助起名列表");
			toplayout.setVisibility(View.GONE);
		    String params = getIntent().getStringExtra("params");
		    mParamsauto = new Gson().fromJson(params, new TypeToken<Map<String, String>>(){}.getType());

            oldstr=getIntent().getStringExtra("oldstr");
            // isqueryold becomes true only when the custom query string is the same as the last
            // one kept in Constant.oldstr, which is then replaced by this query.
            if(oldstr.equals(Constant.oldstr)){
            	isqueryold=true;
			}
            Constant.oldstr=oldstr;
  			getcustomlist();

		}else{
		tvTitle.setText("起名列表");
		String params = getIntent().getStringExtra("params");
		mParams = new Gson().fromJson(params, new TypeToken<Map<String, String>>(){}.getType());
		
		HashMap<String, String> idMap = new HashMap<>();
		mPresenter = new DataPresenter(this);
		// The empty-map user-info request comes first in normal mode; its reply decides whether
		// cached names are shown or getmakelist is called.
		mPresenter.getuserInfo(this,idMap);
       }
		
		// Pull refresh and load-more are both off, so the list only changes through the next
		// button, rewards or the high-score switch.
		refreshLayout.setEnableRefresh(false);
		refreshLayout.setEnableLoadMore(false);

		gfbtn.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                               String hisscore="";
				// Builds the count label: 5 remaining gives "5次", 1001 gives "无限制".
				if(hiscorenum>1000){
					 hisscore="无限制";
				}else{
					hisscore=hiscorenum+"次";
				}
                          if(isChecked){
				       	   // Turning the switch on with no uses left sends the user to PayActivity
				       	   // with type 0 instead of enabling high-score mode.
				       	   if(hiscorenum==0){
							   Bundle bundle=new Bundle();
							   bundle.putInt("type",0);
							   openActivity(PayActivity.class,bundle);
						   }else {
							   txinfo.setText("高分模式剩余次数:"+hisscore+"\n右侧开关启动高分模式");
							   // A running countdown is stopped and the shared timenum reset to
							   // its 20000 ms default, with the cached list cleared, so the normal
							   // refresh starts again from scratch.
							   if(timer!=null){
							   timer.cancel();
							   next_btn.setText("换一批");
							   MainActivity.timenum=20000;
							   MainActivity.mData.clear();
						   }
							   Toast.makeText(NameMoreActivity1.this,"已开启高分模式,点击右上角<换一批>",Toast.LENGTH_LONG).show();
						   }
					   }else {
					   if(hiscorenum>0) {
						   txinfo.setText("高分模式剩余次数:"+hisscore+"\n右侧开关启动高分模式");
					   }

				   }

				}
		});

		
	}
	
//    获取自助起名列表
	public void getcustomlist(){
		mPresenter = new DataPresenter(this);
		    mPresenter.getcustomMake(this,mParamsauto);

	}
	
//	获取名字
	public void getmakelist(){
		mPresenter=new DataPresenter(this);

		// put overwrites any min, max, num or isFree left by onReward, so a free request always
		// asks for 10 names scored 0 to 80.
		mParams.put("isFree","1");
		mParams.put("min","0");
		mParams.put("max","80");
		mParams.put("num","10");
		mPresenter.stockList(this,mParams);
	}

	@Override
	protected void setListener() {
		super.setListener();
		mAdapter.setOnItemClickListener(this);
		mAdapter.setOnItemChildClickListener(this);

	}
	
	
	@OnClick({R.id.dspaybtn,R.id.next_btn})
		public void onViewClicked(View view) {
			switch (view.getId()) {
				case R.id.next_btn:
//					换一批
                        if("3".equals(isfrom)){
							getcustomlist();
						}else if(gfbtn.isChecked()){
							// gfstockList gets mParams with whatever min, max and num the last
							// getmakelist or onReward left in it.
							new com.melladex.naming.request.presenter.DataPresenter(this).gfstockList(this,mParams);
						}else if("换一批".equals(next_btn.getText().toString().trim())){
							getmakelist();
							startTime();
						}
						break;
					case R.id.dspaybtn:
						openActivity(PayActivity.class, new Bundle());
						break;
				}
			}
		
		public void startTime(){
			// The countdown starts from the shared remaining time, so a value of 12500 resumes
			// with about 12 seconds left instead of a full 20.
			long millisInFuture=MainActivity.timenum;
			timer = new CountDownTimer(millisInFuture, 1000) {
				@Override
				public void onTick(long l) {
					// Integer division truncates the milliseconds, so 12999 ms shows "12秒后刷新".
					next_btn.setText((l / 1000)+"秒后刷新");
					MainActivity.timenum=l;
                    
				}
				
				@Override
				public void onFinish() {
					next_btn.setText("换一批");
                    // 20000 works as the "no countdown running" marker that the user-info branch
                    // checks before deciding whether to resume the timer.
                    MainActivity.timenum=20000;
                    MainActivity.mData.clear();
        
				}
			};
			timer.start();
		}

		@Override
		protected void onDestroy() {
			super.onDestroy();
			// The countdown stops with the list; reopening it resumes from MainActivity.timenum.
			if(timer!=null){
				timer.cancel();
			}
		}


		//自助起名高分名字确认弹窗
		public void hasmoredialog(){
			// Confirming resends the custom naming request; choosing to edit closes the list.
			new AlertDialog.Builder(this).setTitle("温馨提示:")
					.setMessage("上一次自助起名返回名字个数不足15个,本次起名可能会有较多重复名字,建议您去修改中间字和末尾字或者修改筛选条件.是否确定发起起名请求?")
					.setIcon(R.mipmap.ic_launcher).setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					mPresenter = new DataPresenter(NameMoreActivity1.this);
					mPresenter.getcustomMake(NameMoreActivity1.this,mParams);
				}
			}).setNegativeButton("去修改", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finish();
				}
			}).create().show();
		}
		public void autoFinishDialog(){
			new AlertDialog.Builder(this).setTitle("提示:")
					.setMessage("您的自助起名次数已用完,请解锁更多次数。")
					.setIcon(R.mipmap.ic_launcher).setPositiveButton("去解锁", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The unlock choice opens PayAutoActivity and closes this list; the other
					// button only dismisses the dialog.
					openActivity(PayAutoActivity.class);
					finish();
				}
			}).setNegativeButton("再看看", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			}).create().show();
		}
		

		@Override
		public void onRequestSuccess(String url, String response) {
			super.onRequestSuccess(url, response);
			if(Url.stockList().equals(url)){
				if(isSuccess(response)){
					CommonBean commonBean = JsonUtil.parse(response, CommonBean.class);
					namingnum = commonBean.getData().getNamingnum();
					// An empty or missing batch leaves the current list and cache untouched; only
					// a non-empty one replaces both and requests native ads again.
					if (commonBean.getData().getNames() != null && commonBean.getData().getNames().size()>0){
						mAdapter.setRealDatas(commonBean.getData().getNames());
						MainActivity.mData.clear();
						MainActivity.mData.addAll(commonBean.getData().getNames());
						rv.smoothScrollToPosition(0);
					    if(Constant.ad3==1){
							initNativeExpressAD();
						}
					}

                    // Gender codes "1" and "2" map to male and female labels; any other code keeps
                    // the previous text.
                    if("1".equals(commonBean.getData().getGender())){
						sex_tx.setText("男");
						MainActivity.gender="男";
					}else if("2".equals(commonBean.getData().getGender())){
						sex_tx.setText("女");
						MainActivity.gender="女";
					}
					zodiac_tx.setText(commonBean.getData().getZodiac());
					thisbrithday_tx.setText(commonBean.getData().getBirthday());

					// Zodiac, birthday and the current surname are cached on MainActivity so the
					// user-info branch can later tell whether the cached list belongs to the same
					// surname.
					MainActivity.zodiac=commonBean.getData(). getZodiac();
					MainActivity.thisbirthday=commonBean.getData().getBirthday();
					MainActivity.myname = Constant.surname;
				}
			}else if (Url.gfstockList().equals(url)) {
				if (isSuccess(response)) {
					CommonBean commonBean = JsonUtil.parse(response, CommonBean.class);
					if(isvip){
						mAdapter.setRealDatas(commonBean.getData().getNames());
					}else {
						// Without VIP, an empty high-score reply keeps the current list and shows
						// no consumption message, but the remaining count is still refreshed.
						if (commonBean.getData().getNames() != null && commonBean.getData().getNames().size() > 0) {
							mAdapter.setRealDatas(commonBean.getData().getNames());
							Toast.makeText(this,"提示:已消耗一次高分起名次数",Toast.LENGTH_LONG).show();
						}
						hiscorenum=commonBean.getData().getHiscorenum();
						String hisscore="";
						// With no uses left the switch is turned off and the hint goes back to the
						// prompt for enabling high-score mode.
						if(hiscorenum==0){
                            gfbtn.setChecked(false);
							txinfo.setText("分数过低?点击右侧按钮开启高分模式");
						}else {
							if(hiscorenum>1000){
								hisscore="无限制";
							}else{
								hisscore=hiscorenum+"次";
							}
							txinfo.setText("高分模式剩余次数:"+hisscore+"\n右侧开关停止高分模式");
						}
					}



				}
			}else if (Url.customMake().equals(url)){
			    if(isSuccess(response)){
			     	CommonBean commonBean = JsonUtil.parse(response, CommonBean.class);
			     	// Only a zero remaining count together with a null list counts as exhausted
			     	// and brings up the unlock dialog.
			     	if(commonBean.getData().getCustomnum()==0&&commonBean.getData().getNames()==null){
                        autoFinishDialog();
					}else {
                        mAdapter.setRealDatas(commonBean.getData().getNames());
						rv.smoothScrollToPosition(0);
                        // Native ads are requested here unless the restrict flag is set,
                        // independently of the ad3 setting used elsewhere.
                        if(!Constant.isrestrict){
							initNativeExpressAD();
						}
                        customnum = commonBean.getData().getCustomnum();
                        next_btn.setVisibility(View.VISIBLE);
                       bottom_layout.setVisibility(View.VISIBLE);

                        if("1".equals(commonBean.getData().getGender())){
							sex_tx.setText("男");
							MainActivity.gender="男";
						}else if("2".equals(commonBean.getData().getGender())){
							sex_tx.setText("女");
							MainActivity.gender="女";
						}
						zodiac_tx.setText(commonBean.getData().getZodiac());
						thisbrithday_tx.setText(commonBean.getData().getBirthday());
					    MainActivity.zodiac=commonBean.getData().getZodiac();
						MainActivity.thisbirthday=commonBean.getData().getBirthday();
                         MainActivity.myname = Constant.surname;
						txinfo.setText("自助起名剩余次数:"+commonBean.getData().getCustomnum()+"次");
					}

                }

			}else if (Url.editCollect().equals(url)) {
				if (isSuccess(response)) {
					ScBean scBean = JsonUtil.parse(response, ScBean.class);
					if (scBean.getCode() == 0) {
						CommonBean.DataBean item = mSelected;
						if (item == null) return;
						// The returned collection id becomes the item id, which cancelCollect
						// later sends to remove this entry.
						if (scBean.getData()!=null) {
							item.setId("" + scBean.getData().getCollectionId());
						}
						// Toggles the flag between 1 and 0; the adapter is refreshed in full
						// because the item's position is not kept.
						item.setCollect(item.getCollect() == 1 ? 0 : 1);
						mAdapter.notifyDataSetChanged();
						Toast.makeText(NameMoreActivity1.this,"收藏成功,同时已加入投票列表",Toast.LENGTH_LONG).show();
					}
				}
			} else if (Url.cancelCollect().equals(url)) {
				if (isSuccess(response)) {
					ScBean scBean = JsonUtil.parse(response, ScBean.class);
					if (scBean.getCode() == 0) {
						CommonBean.DataBean item = mSelected;
						if (item == null) return;
						item.setCollect(item.getCollect() == 1 ? 0 : 1);
						mAdapter.notifyDataSetChanged();
						Toast.makeText(NameMoreActivity1.this,"取消收藏成功",Toast.LENGTH_LONG).show();
					}
				}
			} else if (Url.userinfo().equals(url)) {
				if (isSuccess(response)) {
					UserNInfo userInfo = JsonUtil.parse(response, UserNInfo.class);
					if (userInfo.getCode() == 0) {
						namingnum = userInfo.getData().getNamingnum();
						hiscorenum = userInfo.getData().getHiscorenum();
						// Cached names are reused only when a list exists and it was built for the
						// surname now in use; otherwise a new batch is fetched.
						if(MainActivity.mData.size()>0&&Constant.surname.equals(MainActivity.myname)){
							mAdapter.setRealDatas(MainActivity.mData);
							zodiac_tx.setText(MainActivity.zodiac);
							// A timenum other than 20000 means a countdown was interrupted, so it
							// resumes without a new request.
							if(MainActivity.timenum!=20000){
								startTime();
							}else {
								getmakelist();
							}
						}else {
							getmakelist();
						 if(namingnum==0){
							startTime();
						}

						}

						txinfo.setText("分数过低？点击精选好名获取更多高分名字");
                    }
				}
			}
		}
	
		@Override
		public void onRequestError(String result) {
			super.onRequestError(result);
		}
	
	
		
		@OnClick(R.id.gotop_btn)
		public void onViewClicked() {
			closeSelf();
		}




	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// Rows of any view type other than the normal one, such as ad rows, ignore child clicks.
		if (mAdapter.getItemViewType(position) != AdAdapter.NORMAL_TYPE) {
			return;
		}
		// Kept for the collect and cancel responses, which update this name when they return,
		// even if the list was replaced since.
		CommonBean.DataBean item = (CommonBean.DataBean) mAdapter.getItem(position);
		mSelected = item;
		// A flag of 0 sends a collect request with the name's details; any other value cancels
		// using the stored collection id.
		if (item.getCollect() == 0) {
			mPresenter.editCollect(this,
					item.getName(),
					item.getBirthday(),
					item.getSurname(),
					item.getGender());
		} else {
			mPresenter.cancelCollect(this, item.getId());
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		if (mAdapter.getItemViewType(position) != AdAdapter.NORMAL_TYPE) {
			return;
		}
			Bundle bundle=new Bundle();
		CommonBean.DataBean item = (CommonBean.DataBean) mAdapter.getItem(position);
			bundle.putString("surname",item.getSurname());
			// The detail screen gets the short name under "id" and the birthday under "data", and
			// the gender as the label text now shown.
			bundle.putString("id",item.getShortName());
			bundle.putString("data",item.getBirthday());
			bundle.putString("gender",sex_tx.getText().toString().trim());
			openActivity(NameInfoNewActivity.class,bundle);

	}

//        广告提示窗口
	public void initVideoDialog(){
			new AlertDialog.Builder(this).setTitle("温馨提示:")
					.setMessage("观看完整广告视频可获得80分以上的名字,视频播放结束后点击关闭按钮,起名列表自动刷新")
					.setIcon(R.mipmap.ic_launcher).setPositiveButton("观看视频", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Setting islook means later video button clicks skip this dialog and go
					// straight to the video.
					Constant.islook=true;
					showVideoAd = true;
					// If the video is still loading, showVideoAd makes onADLoad play it once
					// loading completes.
					if (adLoaded) {
						showAD();
					} else {

							rewardVideoAD.loadAD();

					}
				}
			}).setNegativeButton("等会再看", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			}).create().show();
		}
	
	
	
	/**
	 * 激励视频广告加载完成，调用 showAD() 展示广告前需要进行相关判断
	 */
	@Override
		public void onADLoad() {
		adLoaded = true;
		if (showVideoAd) {
			showAD();
		}
	}

//		广告点击事件
	@OnClick(R.id.video_btn)
	public void getAdNames(){

         // Users who have already agreed once go straight to playback or loading; others see the
         // explanation dialog first.
         if(Constant.islook){
		 showVideoAd = true;
		 if (adLoaded) {
			 showAD();
		 } else {

			 rewardVideoAD.loadAD();

		 }
	 }else {
         initVideoDialog();
	 }
	}
	

	
	    
		public void showAD() {
			// 已展示过或已过期时重新请求广告
			if (rewardVideoAD.hasShown()) {
				Toast.makeText(this, "视频已经展示过，请再次请求后进行展示！", Toast.LENGTH_LONG).show();
				adLoaded=false;
				showVideoAd = true;
				rewardVideoAD.loadAD();
			} else if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - 1000)) {
				// 有效期校验
				rewardVideoAD.showAD();
				adLoaded=false;
				showVideoAd = false;
			} else {
				Toast.makeText(this, "视频已过期，请再次请求后进行展示！", Toast.LENGTH_LONG).show();
				adLoaded=false;
				showVideoAd = true;
				rewardVideoAD.loadAD();
			}
		}
        
    
		/**
		 * 激励视频广告页面展示
		 */
		@Override
			public void onADShow() {
			adLoaded = false;
		}
		
		
		/**
		 * 激励视频播放页面关闭
		 */
		@Override
			public void onADClose() {
		
		
		}
		
		
		@Override
			public void onVideoComplete() {
		
		}
		
		
		
		@Override
			public void onReward() {
//  		获取高分名字
		if("3".equals(isfrom)) {
			// In custom mode the custom query fields are merged into mParams first, so the reward
			// batch follows the same criteria.
			mParams.putAll(mParamsauto);
		}
			mPresenter = new DataPresenter(this);
			// The reward batch asks for 7 names scored 80 to 92; the reply is handled by the
			// stockList branch, which replaces the list and the cache.
			mParams.put("min", "80");
			mParams.put("max", "92");
			mParams.put("isFree", "1");
			mParams.put("num", "7");
			mPresenter.stockList(NameMoreActivity1.this, mParams);
			Toast.makeText(this, "名字列表已刷新", Toast.LENGTH_LONG).show();

			// Another video is requested right away so the next reward does not wait for a fresh
			// load.
			rewardVideoAD.loadAD();
		
		}
		
		@Override
		public void onError(AdError adError) {
			// The user only sees a generic message; the error code and text go to the log.
			final String msg = String.format(Locale.getDefault(), "onError, error code: %d, error msg: %s",
					adError.getErrorCode(), adError.getErrorMsg());
			Toast.makeText(this, "该功能出现异常,请稍后再试",Toast.LENGTH_LONG).show();
			Log.e("video_onError", "onError, adError=" + msg);
		}
		
		@Override
			public void onVideoCached() {
		}
		
		
		
		
		@Override
			public void onADExpose() {


		}
		
		@Override
			public void onADClick() {
		}
		
		@Override
			public void onADLoaded(List<NativeExpressADView> adList) {
		// Received ads are added as extra rows through the adapter; a null or empty list changes
		// nothing.
		if (adList != null && adList.size() > 0) {
			mAdapter.addAD(adList);
			Log.e("addAD", "onADLoaded:-------- " + adList);
		}
	}
	
	
	
		private void initNativeExpressAD() {
			ADSize adSize = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
			// Each call builds a new manager with this activity as listener and asks for two
			// full-width, auto-height ads, which arrive in onADLoaded.
			mADManager = new NativeExpressAD(this, adSize, "YOUR_NATIVE_EXPRESS_POS_ID", this);
			mADManager.loadAD(2);
		}

}
