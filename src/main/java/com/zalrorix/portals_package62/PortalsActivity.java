/*
 * Runs the portal's main screen. It shows a loading layout, makes the cache folders and calls
 * deleteAllFile on each, then requests the channel list. When the list arrives it builds a tab for
 * each known section plus a More tab and, after a short delay, swaps in the main layout and
 * fetches the first channel's page. Tab taps, the header buttons and two result callbacks all
 * share AppState, the selected tab, and isLock, which blocks overlapping first-time fetches. The
 * activity's own callback handles channels, news and opportunities; the back field handles company
 * lists, enterprise details and product categories. Each page view is built once, kept in a field
 * and swapped into one container by addViewToMainContent, and a broadcast receiver swaps the login
 * button for the message button.
 */
package com.zalrorix.portals_package62;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrorix.framework.dialog.MyProgressDialog;
import com.zalrorix.framework.entity.BaseEntity;
import com.zalrorix.framework.net.NetTask;
import com.zalrorix.framework.net.NetTaskResultInterface;
import com.zalrorix.framework.parser.AbstractBaseParser;
import com.zalrorix.portals_package62.constants.Constants;
import com.zalrorix.portals_package62.entity.channel.Channel;
import com.zalrorix.portals_package62.entity.channel.ChannelList;
import com.zalrorix.portals_package62.messbase.MessageBrowser;
import com.zalrorix.portals_package62.messbase.MessageManager;
import com.zalrorix.portals_package62.messbase.MsgManagerView;
import com.zalrorix.portals_package62.parse.channel.ChannelParse;
import com.zalrorix.portals_package62.parse.industrynews.IndustryNewsParse;
import com.zalrorix.portals_package62.parse.opportunity.OpportunityParse;
import com.zalrorix.portals_package62.parse.prod_category.ProductCateEntity;
import com.zalrorix.portals_package62.parse.prod_category.ProductCategoryParser;
import com.zalrorix.portals_package62.parse.yellow1_2.YellowPageListEntity;
import com.zalrorix.portals_package62.parse.yellow1_2.YellowParse1_2;
import com.zalrorix.portals_package62.parse.yellow1_7.EnterpriseIntro;
import com.zalrorix.portals_package62.parse.yellow1_7.YellowParser1_7;
import com.zalrorix.portals_package62.utils.FileManager;
import com.zalrorix.portals_package62.views.BaseActivity;
import com.zalrorix.portals_package62.views.BaseView;
import com.zalrorix.portals_package62.views.CircleView;
import com.zalrorix.portals_package62.views.CompanyPage;
import com.zalrorix.portals_package62.views.ExhibitionView;
import com.zalrorix.portals_package62.views.IndustryNews;
import com.zalrorix.portals_package62.views.Opportunity;
import com.zalrorix.portals_package62.views.ProductPage;
import com.zalrorix.portals_package62.views.sonviews.MoreActivity;
import com.zalrorix.portals_package62.views.sonviews.SearchActivity;
import com.zalrorix.portals_package62.views.sonviews.YelloPageActivity;

import java.io.File;
import java.util.Vector;

/**
 * 主页面
 */
public class PortalsActivity extends BaseActivity implements NetTaskResultInterface {
    /**
     * The page views below are created the first time they are loaded and then kept. A null field
     * means that tab has never loaded, so the tab handler must fetch it; a set field lets a later
     * tap reattach the same view.
     */
    private ExhibitionView mExhibitionView;// 展厅列表
    private CompanyPage mYellowPage;// 公司列表
    private ProductPage mProductPage;
    /**
     * Holds the most recent non-null company list that reached loadCompanyPage, for
     * showCompanyView to redisplay.
     */
    private YellowPageListEntity companyEntity;
    private IndustryNews mViewNews;// 资讯列表
    private TextView TabView_more;//更多按钮
    private Opportunity mOpportunity;// 商机列表
    private CircleView mCircleView;// 圈子
    /**
     * Assigned only while null in init(), so it keeps the container of this activity's main layout.
     */
    private LinearLayout mainView = null;// 加载各页面
    private LinearLayout mTabView;// 添加tab标签
    private View mMainView;// 主页面
    /**
     * Selected tab, -1 until the default tab is chosen. The values 1 to 4 and 6 equal the string
     * tags that addTabText gives the buttons, and changeAppState relies on that when it looks
     * buttons up with findViewWithTag(value + ""). The back callback and the search button both
     * branch on it.
     */
    private int AppState = -1;// 主页面状态
    private final int AppState_News = 1;// 资讯
    private final int AppState_Yellowpage = 2;// 黄页
    private final int AppState_Opportunity = 3;// 商机
    private final int AppState_Exhibition = 4;// 展厅
    private final int AppState_More = 6;// 更多
    private final int AppState_Circle = 5;//圈子
    /**
     * Used only to delay the switch away from the loading layout in beginLoadSection, so
     * handleMessage receives nothing. It is created during field initialisation, on the thread
     * that constructs the activity.
     */
    private Handler loadPage = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };
    /**
     * Header views from the main layout. init binds the three buttons, with the tags that clickBtn
     * reads; msgNum is found in onCreate, and onResume passes all of these except Btn_Search to
     * MsgManagerView.
     */
    private TextView Btn_Login = null,// 登录按钮
            Btn_Search = null,// 搜索按钮
            Btn_Msg = null,//消息按钮
    			msgNum;//消息数量框					
    /**
     * Set as the content in onCreate and replaced by mMainView in beginLoadSection, either after
     * the delay or at once when the channel list is empty.
     */
    private View loadingView = null;// 初始加载view,新闻，黄页等
    /**
     * The page now attached to mainView. addViewToMainContent calls leaveView on it before
     * attaching another page, and replaces it only when the new page has a view.
     */
    private BaseView oldBaseView = null;// 当前加载页面
    /**
     * Starts as an empty list so the search and More extras have an object even before the channel
     * result arrives; the activity callback replaces it with the fetched list.
     */
    private ChannelList mChannelList = new ChannelList();// tab
    /**
     * Header click handler that dispatches on the string tags set in init, so every view given
     * this listener needs a tag.
     */
    private View.OnClickListener clickBtn = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            String tag = v.getTag().toString();
            if (tag.equals("login"))// 登录
            {
                showInputPassWordDialog();
            } else if (tag.equals("search")) {// 搜索
                // Search opens SearchActivity with the full channel list and the current tab
                // number as text, for example "3" on the opportunity tab. While AppState is -1
                // before the default tab loads, or holds any other value, the tap does nothing.
                if (AppState == AppState_News) {
                    Intent it = new Intent(PortalsActivity.this,
                            SearchActivity.class);
                    it.putExtra("mChannelList", mChannelList);
                    it.putExtra("channel", AppState_News + "");
                    startActivity(it);
                } else if (AppState == AppState_Yellowpage) {
                    Intent it = new Intent(PortalsActivity.this,
                            SearchActivity.class);
                    it.putExtra("mChannelList", mChannelList);
                    it.putExtra("channel", AppState_Yellowpage + "");
                    startActivity(it);
                } else if (AppState == AppState_Exhibition) {
                    Intent it = new Intent(PortalsActivity.this,
                            SearchActivity.class);
                    it.putExtra("mChannelList", mChannelList);
                    it.putExtra("channel",
                            AppState_Exhibition + "");
                    startActivity(it);
                } else if (AppState == AppState_Opportunity) {
                    Intent it = new Intent(PortalsActivity.this,
                            SearchActivity.class);
                    it.putExtra("mChannelList", mChannelList);
                    it.putExtra("channel",
                            AppState_Opportunity + "");
                    startActivity(it);
                }

            }else if (tag.equals("message")) {// 消息		
          					Intent it = new Intent(PortalsActivity.this, MessageBrowser.class);
          					startActivity(it);
            }
        }
    };
    /**
     * Locks tab fetches. It is set just before a tab's first request and cleared only at the end
     * of the two result callbacks. While it is set, tapping another tab that is not loaded yet
     * sends no request. changeAppState runs before this check, so AppState and the highlight
     * still move to the tapped tab.
     */
    private boolean isLock = false;// 按钮变动锁，避免快速变换加载多个页面，造成页面遗漏
    /**
     * Handles taps on section buttons 1 to 4; More uses clickMore instead. Each branch first moves
     * the highlight, then either starts the first fetch for that tab or reattaches the page
     * already built. News and opportunities go through netWork with this activity as the callback;
     * company and exhibition lists go through netWork1_2 with back.
     */
    private View.OnClickListener clickTabChannel = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Tags are the section ids set by addTabText.
            String tag = v.getTag().toString();

            if (tag.equals("1"))// 资讯
            {
                // changeAppState returns true whenever the tab row exists, even when the tapped
                // tab is already selected, so a second tap on the current tab reattaches its page.
                if (changeAppState(AppState_News, AppState)) {
                    if (mViewNews == null) {
                        if (isLock == false) {
                            isLock = true;
                            netWork(
                                    PortalsActivity.this,
                                    new IndustryNewsParse(Constants.companyId,
                                            "1", Constants.preInfoNum), true);
                        }
                    } else {
                          loadIndustryNewsView(null);
                    }
                }
            } else if (tag.equals("2"))// 黄页
            {
                if (changeAppState(AppState_Yellowpage, AppState)) {
                	  // Company and exhibition lists both come back as YellowPageListEntity from
                	  // netWork1_2. Only the section id differs, here "2", and back picks the page
                	  // from AppState.
                	  if (mYellowPage == null) {
                		  	if (isLock == false) {
	                            isLock = true;
	                            netWork1_2(Constants.companyId,"2","");
                		  	}
                          } else {
                        	  // The page exists, so it is reattached without fetching. companyEntity
                        	  // keeps the last list.
                        	  loadCompanyPage(null);
                          }
                }
            } else if (tag.equals("3"))// 商机
            {
                if (changeAppState(AppState_Opportunity, AppState)) {
                    if (mOpportunity == null) {
                        if (isLock == false) {
                            isLock = true;
                            netWork(
                                    PortalsActivity.this,
                                    new OpportunityParse(Constants.companyId,
                                            "3", Constants.preInfoNum, "", ""), true);
                        }
                    } else {
                    	loadOpportunityView(null);
                    }
                }
            } else if (tag.equals("4"))// 展厅
            {
                if (changeAppState(AppState_Exhibition, AppState)) {
                	if (mExhibitionView == null) {
                		if (isLock == false) {
	                        isLock = true;
	                        netWork1_2(Constants.companyId, "4", "");
                		}
                    } else {
                  	  	loadExhibitionPage(null);
                    }

                }
            }
        }

    };
    /**
     * 统一回调
     */
    private NetTaskResultInterface back = new NetTaskResultInterface() {
        // Result handler for requests made with back: netWork1_2, netWork1_7 and
        // netWork_prodCateList. A null result or an unmatched type still closes the dialog and
        // releases isLock, so a failed fetch does not keep other tabs locked.
        @Override
        public void netTaskResultInterface(BaseEntity myBaseEntity) {
            if (myBaseEntity != null) {
                // 企业列表回调
                if (myBaseEntity instanceof YellowPageListEntity) {
                    YellowPageListEntity entity = (YellowPageListEntity) myBaseEntity;
                    // Both sections share this entity type, so the page is chosen by the tab
                    // selected when the result arrives. If the user has moved on by then, for
                    // example by tapping tab 3 during a company fetch, neither branch runs and the
                    // list is not shown.
                    if(AppState == AppState_Yellowpage)//黄页
                    	 loadCompanyPage(entity);
                    else if(AppState == AppState_Exhibition)//展厅
                    	 loadExhibitionPage(entity);
                  
                } else if (myBaseEntity instanceof EnterpriseIntro)//公司介绍
                {
                    EnterpriseIntro entity = (EnterpriseIntro) myBaseEntity;
                    // Details of one enterprise, from netWork1_7, open in a separate activity
                    // rather than in mainView.
                    Intent it = new Intent(PortalsActivity.this,
                            YelloPageActivity.class);
                    it.putExtra("enterpriseIntro", entity);
                    startActivity(it);
                } else if (myBaseEntity instanceof ProductCateEntity) {
                	 ProductCateEntity entity = (ProductCateEntity) myBaseEntity;
                    loadProdCateListPage(entity);
                }
            }
            myProgressDialog.closeProgressDialog();
            isLock = false;
        }
    };
    /**
     * Opens MoreActivity with the channel list. It does not call changeAppState, so AppState and
     * the highlight stay on the current tab.
     */
    private View.OnClickListener clickMore = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent it = new Intent(PortalsActivity.this, MoreActivity.class);
            it.putExtra("mChannelList", mChannelList);
            startActivity(it);
        }
    };
    /**
     * Created in onCreate before any request is made. Both result callbacks close it on every
     * result, including the channel result from getNetOrderVec, which never showed it.
     */
    private MyProgressDialog myProgressDialog = null;
    /**
     * Latest task started by either netWork overload; the other request methods keep their task in
     * a local variable.
     */
    private NetTask netTask = null;
    // 退出应用
    public final int DIALOG_EXITAPP_MESSAGE = -1;

    /**
     * Order matters here. mMainView is inflated before init looks up its views, initConfig sets
     * Constants.companyId before getNetOrderVec builds the channel request with it, and
     * myProgressDialog exists before any result callback closes it. The loading layout stays on
     * screen until beginLoadSection swaps in mMainView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始加载页面
        loadingView = getLayoutInflater().inflate(R.layout.main_loading, null);
        //自动创建app底下的文件夹
        CreateCacheFileDir();
        // Inflated now but not shown yet; msgNum is read from it here, and the other header and
        // tab views are read in init.
        mMainView = getLayoutInflater().inflate(R.layout.main, null);
        msgNum =(TextView) mMainView.findViewById(R.id.msgNum);
        setContentView(loadingView);
        myProgressDialog = new MyProgressDialog(PortalsActivity.this,
                getString(R.string.loading));
        //初始化配置
        initConfig();
        init();
        getNetOrderVec();
        // addTabText divides Constants.screenWidth by five for each tab width, so it has to be set
        // before the tabs are built. On a display 1080 pixels wide, each tab is 216 pixels.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Constants.screenWidth = dm.widthPixels;
        Constants.screenHeigth = dm.heightPixels;
        //注册广播
        registBroadCast();
        
        //自动登录
        autoLogin();
    }

    @Override
    protected void onResume(){
		super.onResume();
		//在这里主要更新消息数和界面按钮
 		int num = MessageManager.messages.size();		
 		// Each return to the foreground builds a new MsgManagerView from the current size of
 		// MessageManager.messages, so the count it is given includes messages added while another
 		// screen was in front.
 		MsgManagerView msgManagerView = new MsgManagerView(Btn_Msg, msgNum, num, Btn_Login);
 		msgManager.setMsgManagerView(msgManagerView);
	}
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 更多页面的圈子入口
        if (intent.getBooleanExtra("circle", false)) {
            // The circle page is created on first use and kept. It is attached without calling
            // changeAppState, so AppState and the highlighted tab stay on the previous page.
            if (mCircleView == null) {
                mCircleView = new CircleView(this);
            }
            addViewToMainContent(mCircleView.loadView());
        }
    }

    private void initConfig(){
    	// Reads the portal id from resources; the channel request and every tab request pass
    	// Constants.companyId.
    	Constants.companyId = getString(R.string.companyid);
    }
    
    public void showCompanyView()
    {
    	// Redisplays the last company list only if one has arrived; otherwise nothing changes. It
    	// goes through loadCompanyPage, so the current page is left and the company page attached
    	// even while another tab is highlighted.
    	if(companyEntity!=null)
		{
			loadCompanyPage(companyEntity);
		}
    }

    /**
     * 根据tab排列数据加载默认页面，无排列数据则提示失败并退出
     */
    private void beginLoadSection(final Vector<Channel> mChannelVec) {
        // Only a list with at least one channel shows tabs. The switch waits 1500 ms on loadPage,
        // so the loading layout stays up for at least that long after the list arrives.
        if (mChannelVec != null && mChannelVec.size() > 0) {
            loadPage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 设置加载页面去掉
                    loadingView.setVisibility(View.GONE);
                    setContentView(mMainView);
                    Constants.isFull = true;
                    Constants.isTurn = false;
                    // Only the first channel picks the default page, and its id must be 1 to 4.
                    // For any other id, such as "2.1" or "5", the main layout appears with no page
                    // loaded and no tab highlighted. Example: channels 3, 1, 2.1 give tabs 3, 1
                    // and More, and opportunities load after the delay.
                    if (mChannelVec.get(0) != null) {// 默认加载tab
                        String sectionId = mChannelVec.get(0).getSectionId();
                        if (sectionId.equals("1"))// 资讯
                        {
                            AppState = AppState_News;
                            // AppState was already set on the line above, so old and new are the
                            // same. The same button is reset and then highlighted, for example
                            // changeAppState(1, 1).
                            changeAppState(AppState, AppState_News);

                            netWork(PortalsActivity.this,
                                    new IndustryNewsParse(Constants.companyId,
                                            "1", Constants.preInfoNum), true);
                        } else if (sectionId.equals("2"))// 黄页
                        {
                            AppState = AppState_Yellowpage;
                            changeAppState(AppState, AppState_Yellowpage);
							// sectionId is "2" here, the same value the tab handler passes.
							netWork1_2(Constants.companyId,sectionId,"");
                        } else if (sectionId.equals("3"))// 商机
                        {
                            AppState = AppState_Opportunity;
                            changeAppState(AppState, AppState_Opportunity);
                            netWork(
                                    PortalsActivity.this,
                                    new OpportunityParse(Constants.companyId,
                                            "3", Constants.preInfoNum, "", ""), true);
                        } else if (sectionId.equals("4"))// 展厅
                        {
                            AppState = AppState_Exhibition;
                            changeAppState(AppState, AppState_Exhibition);
                            netWork1_2(Constants.companyId, sectionId, "");
                        }
                    }
                }
            }, 1500);
        } else {
            // A null or empty list, including a failed channel request routed here from
            // netTaskResultInterface, shows the main layout with no tabs, and the dialog's OK
            // button ends the activity.
            loadingView.setVisibility(View.GONE);
            setContentView(mMainView);
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.dialogtip))
                    .setMessage(getString(R.string.login_message_failure))
                    .setPositiveButton(R.string.ok,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    finish();
                                }
                            }).show();

        }
    }

    /**
     * 联网获取tab排列
     */
    private void getNetOrderVec() {
        // No progress dialog is shown, since the loading layout is already on screen. The result
        // comes back to this activity's netTaskResultInterface, which builds the tabs.
        netWork(this, new ChannelParse(Constants.companyId), false);

    }

    /**
     * 更新资讯内容
     *
     * @param mNews
     */
    private void loadIndustryNewsView(com.zalrorix.portals_package62.entity.industrynews.IndustryNews mNews) {
        // Built once. A reselect passes null and relies on the kept view, while a fetch result
        // passes the new news data.
        if (mViewNews == null) {
            mViewNews = new IndustryNews(this);
        }
        addViewToMainContent(mViewNews.loadView(mNews));
    }

    /**
     * 初始化商机页面
     */
    private void loadOpportunityView(com.zalrorix.portals_package62.entity.opportunity.Opportunity mOpp) {
        // Same pattern as the news page: the view is kept and only the data argument changes.
        if (mOpportunity == null) {
            mOpportunity = new Opportunity(this);
        }
        addViewToMainContent(mOpportunity.loadView(mOpp));

    }

    /**
     * 初始化黄页页面
     */
    private void loadCompanyPage(YellowPageListEntity entity) {

    	// The null passed when an already built tab is reselected keeps the last list, so
    	// showCompanyView can still return to it.
    	if (entity != null)
    		companyEntity=entity;
        if (mYellowPage == null) {
            mYellowPage = new CompanyPage(this);
        }
        addViewToMainContent(mYellowPage.loadView(entity));

    }

    /*
     * 显示展厅页面
     */
    private void loadExhibitionPage(YellowPageListEntity entity) {
    	  // Unlike loadCompanyPage, this method does not store the exhibition list in a field.
    	  if (mExhibitionView == null) {
              mExhibitionView = new ExhibitionView(this);
          }
          addViewToMainContent(mExhibitionView.loadView(entity));
		
	}

    /**
     * 显示供应产品页面
     */
    private void loadProdCateListPage(ProductCateEntity entity) {
        // Reached only from the back callback after netWork_prodCateList. No tab leads here, so
        // AppState is left unchanged.
        if (mProductPage == null) {
            mProductPage = new ProductPage(this);
        }
        addViewToMainContent(mProductPage.loadView(entity));
    }

    /**
     * 加入到主页面
     */
    public void addViewToMainContent(BaseView newBaseView) {
        // The old page is told it is leaving before its view is removed, and the new page becomes
        // current only if it produced a view. If it did not, a toast appears, mainView stays empty
        // and oldBaseView still names the page just left.
        if (oldBaseView != null) {// 如页面有其他加载，离开
            oldBaseView.leaveView();
        }
        if (mainView.getChildCount() > 0)// 主页面有加载，移出
            mainView.removeAllViews();
        if (newBaseView != null && newBaseView.mainView != null) {
            mainView.addView(newBaseView.mainView);
            oldBaseView = newBaseView;
        } else {
            Toast.makeText(this,
                    getResources().getString(R.string.loaderror), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * 初始化view
     */
    private void init() {
        // Each lookup runs only while its field is null, so a repeated call, such as the one from
        // loadView, neither redoes the lookup nor adds a listener twice.
        if (mainView == null) {// 根布局
            mainView = (LinearLayout) mMainView.findViewById(R.id.view);
        }
        if (mTabView == null) {// tab界面
            mTabView = (LinearLayout) mMainView.findViewById(R.id.tabview);
        }
        if (Btn_Login == null) {// 登录按钮
            Btn_Login = (TextView) mMainView.findViewById(R.id.logoin);
            Btn_Login.setTag("login");
            Btn_Login.setOnClickListener(clickBtn);
        }
        if (Btn_Search == null) {// 搜索按钮
            Btn_Search = (TextView) mMainView.findViewById(R.id.search);
            Btn_Search.setTag("search");
            Btn_Search.setOnClickListener(clickBtn);
        }
        if (Btn_Msg == null) {//消息按钮		
  					Btn_Msg = (TextView) mMainView.findViewById(R.id.message);
  					Btn_Msg.setTag("message");
  					Btn_Msg.setOnClickListener(clickBtn);
  				}
    }

    /**
     * 初始化页面
     */
    private void loadView() {

        // init already ran in onCreate, so normally this call finds every field set and changes
        // nothing.
        init();
        Vector<Channel> mChannelVec = mChannelList.getChannelVec();
        int size = mChannelVec.size();
        // For example, channels 1, 2, 2.1, 5, 4 give the row 1, 2, 4 followed by More. The full
        // vector, skipped ids included, still goes to beginLoadSection.
        for (int i = 0; i < size; i++) {
            String sectionId = mChannelVec.get(i).getSectionId();
            
            String sectionName = mChannelVec.get(i).getSectionName();
            // Section ids 2.1 and 5 never get a button, nor do ids that addTabText does not know.
            if(!sectionId.equals("2.1") && !sectionId.equals("5")) {//剔除自定义导航和圈子
            	TextView tab = addTabText(sectionId, sectionName);
            	if (tab != null)
            		mTabView.addView(tab);
            }
        }
        //加入更多tab
        TabView_more =addTabText("6", "更多内容");
        // More gets clickMore rather than the tab handler. A non-null TabView_more also tells
        // netTaskResultInterface that the tab row was built, so a later null result is not treated
        // as a failed channel list.
        TabView_more.setOnClickListener(clickMore);
        mTabView.addView(TabView_more);
        //建立tab
        beginLoadSection(mChannelVec);
    }

    /***
     * 登录成功之后
     */
    private void LoginSuccess() {
        // INVISIBLE, unlike GONE, keeps the login button's space in the header layout.
        Btn_Login.setVisibility(View.INVISIBLE);
        //显示消息按钮，隐藏登录按钮
        Btn_Msg.setVisibility(View.VISIBLE);
    }

    /**
     * 添加tab
     *
     * @param sectionId       标识
     * @param sectionName     tab名
     * @return TextView  tab实体
     */
    private TextView addTabText(String sectionId, String sectionName) {
        // Each tab is a fifth of the screen width and as tall as the tab_itembg bitmap, which is
        // decoded on every call only to read its height. Four section tabs plus More fill the row,
        // for example 1080 / 5 = 216 pixels each, and integer division drops any remainder.
        int buttonWidth = Constants.screenWidth / 5;
        Bitmap button = BitmapFactory.decodeResource(getResources(),
                R.drawable.tab_itembg);
        int buttonHight = button.getHeight();

        // Returns null for ids other than 1 to 4 and 6, and loadView skips a null. Ids 1 to 4 get
        // clickTabChannel here; 6 gets no listener, so its caller sets one. The tag equals the id,
        // which clickTabChannel and changeAppState both read.
        Button mView = null;
        if (sectionId.equals("1"))// 咨询
        {
            mView = (Button) getLayoutInflater().inflate(R.layout.tabtextview,
                    null);
            mView.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth,
                    buttonHight));
            mView.setText(sectionName);
            mView.setTag(sectionId);
            mView.setEnabled(true);
            mView.setOnClickListener(clickTabChannel);
            mView.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                            .getDrawable(R.drawable.icon_news), null,
                    null);
        } else if (sectionId.equals("2"))// 黄页
        {
            mView = (Button) getLayoutInflater().inflate(R.layout.tabtextview,
                    null);
            mView.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth,
                    buttonHight));
            mView.setText(sectionName);
            mView.setTag(sectionId);
            mView.setEnabled(true);
            mView.setOnClickListener(clickTabChannel);
            mView.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                            .getDrawable(R.drawable.icon_yellow), null,
                    null);
        } else if (sectionId.equals("3"))// 商机
        {
            mView = (Button) getLayoutInflater().inflate(R.layout.tabtextview,
                    null);
            mView.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth,
                    buttonHight));
            mView.setText(sectionName);
            mView.setTag(sectionId);
            mView.setEnabled(true);
            mView.setOnClickListener(clickTabChannel);
            mView.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                            .getDrawable(R.drawable.icon_opp), null,
                    null);
        } else if (sectionId.equals("4"))// 展厅
        {
            mView = (Button) getLayoutInflater().inflate(R.layout.tabtextview,
                    null);
            mView.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth,
                    buttonHight));
            mView.setText(sectionName);
            mView.setTag(sectionId);
            mView.setEnabled(true);
            mView.setOnClickListener(clickTabChannel);
            mView.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                            .getDrawable(R.drawable.icon_exhibition), null,
                    null);
        }else if(sectionId.equals("6"))//更多
        {
            mView = (Button) getLayoutInflater().inflate(R.layout.tabtextview,
                    null);
            mView.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth,
                    buttonHight));
            mView.setText(sectionName);
            mView.setTag(sectionId);
            mView.setEnabled(true);
            mView.setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                            .getDrawable(R.drawable.icon_more), null,
                    null);
        }

        return mView;
    }

    /**
     * 联网1-7,公司信息
     *
     * @param portalId
     * @param enterpriseId
     */
    public void netWork1_7(String portalId, String enterpriseId) {
        // This is the only request that hands its task to showProgressDialog; the others pass
        // null. The EnterpriseIntro result goes to back, which opens YelloPageActivity.
        YellowParser1_7 baseParse = new YellowParser1_7(portalId, enterpriseId);
        NetTask task = new NetTask(back, baseParse, this);
        myProgressDialog.showProgressDialog(task);
        String url = getString(R.string.mainurl3);
        task.execute(new String[]{url});
    }

    /**
     * 联网1-2
     *
     * @param portalId     门户号
     * @param sectionId    栏目Id
     * @param count
     */
    public void netWork1_2(String portalId, String sectionId, String count) {
        // The result goes to back as a YellowPageListEntity. Every call in this class passes an
        // empty count string.
        myProgressDialog.showProgressDialog(null);
        YellowParse1_2 baseParse = new YellowParse1_2(portalId, sectionId,
                count);
        NetTask task = new NetTask(back, baseParse, this);
        String url = getString(R.string.mainurl3);
        task.execute(new String[]{url});
    }

    /**
     * 联网产品分类列表
     *
     * @param categoryId
     */
    public void netWork_prodCateList(String categoryId) {
        // The ProductCateEntity result reaches back, which shows it through loadProdCateListPage.
        myProgressDialog.showProgressDialog(null);
        ProductCategoryParser baseParse = new ProductCategoryParser(categoryId);
        NetTask task = new NetTask(back, baseParse, this);
        String url = getString(R.string.mainurl3);
        task.execute(new String[]{url});
    }


    /**
     * 切换tab
     *
     * @param newWhichTabIndex
     * @param OldWhichTabIndex
     * @return 是否已切换
     */
    private boolean changeAppState(int newWhichTabIndex, int OldWhichTabIndex) {
        // Clears the old button's highlight, highlights the new one and stores the new index in
        // AppState. Example changeAppState(2, 1): button "1" gets background color 0, btncolor
        // text and icon_news; button "2" gets tab_itembg, white text and icon_yellow_ed; AppState
        // becomes 2. Each index used needs a button in mTabView, because the result of
        // findViewWithTag is cast and used directly.
        boolean isChange = false;
        // Does nothing and returns false until the tab row has been built.
        if (mTabView != null && mTabView.getChildCount()>0) {
            // -1 means no tab has been selected yet, so there is nothing to reset.
            if (OldWhichTabIndex != -1 && OldWhichTabIndex <= 5) {
                ((Button) mTabView.findViewWithTag(OldWhichTabIndex + "")).setBackgroundColor(0);
                ((Button) mTabView.findViewWithTag(OldWhichTabIndex + "")).setTextColor(getResources().getColor(
                        R.color.btncolor));
                if (OldWhichTabIndex == AppState_News)// 资讯
                {
                    ((Button) mTabView.findViewWithTag(OldWhichTabIndex + ""))
                            .setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                                            .getDrawable(R.drawable.icon_news), null,
                                    null);
                } else if (OldWhichTabIndex == AppState_Yellowpage)// 黄页
                {
                    ((Button) mTabView.findViewWithTag(OldWhichTabIndex + ""))
                            .setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                                            .getDrawable(R.drawable.icon_yellow),
                                    null,
                                    null);
                } else if (OldWhichTabIndex == AppState_Opportunity)// 商机
                {
                    ((Button) mTabView.findViewWithTag(OldWhichTabIndex + ""))
                            .setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                                            .getDrawable(R.drawable.icon_opp), null,
                                    null);
                } else if (OldWhichTabIndex == AppState_Exhibition)// 展厅
                {
                    ((Button) mTabView.findViewWithTag(OldWhichTabIndex + ""))
                            .setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                                            .getDrawable(R.drawable.icon_exhibition),
                                    null,
                                    null);
                } else if (OldWhichTabIndex == AppState_More)// 更多
                {
                    ((Button) mTabView.findViewWithTag(OldWhichTabIndex + ""))
                            .setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                                            .getDrawable(R.drawable.icon_more), null,
                                    null);
                }
            }
            // A new index of -1 falls back to the news tab.
            if (newWhichTabIndex == -1) {
                newWhichTabIndex = AppState_News;
            }
            // Callers pass the old AppState as the second argument, read before this assignment
            // overwrites it.
            AppState = newWhichTabIndex;
            ((Button) mTabView.findViewWithTag(newWhichTabIndex + "")).setBackgroundResource(R.drawable.tab_itembg);
            ((Button) mTabView.findViewWithTag(newWhichTabIndex + ""))
                    .setTextColor(getResources().getColor(R.color.white));
            if (newWhichTabIndex == AppState_News)// 新闻
            {
                ((Button) mTabView.findViewWithTag(newWhichTabIndex + ""))
                        .setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                                        .getDrawable(R.drawable.icon_news_ed), null,
                                null);
            } else if (newWhichTabIndex == AppState_Yellowpage)// 黄页
            {
                ((Button) mTabView.findViewWithTag(newWhichTabIndex + ""))
                        .setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                                        .getDrawable(R.drawable.icon_yellow_ed), null,
                                null);
            } else if (newWhichTabIndex == AppState_Opportunity)// 商机
            {
                ((Button) mTabView.findViewWithTag(newWhichTabIndex + ""))
                        .setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                                        .getDrawable(R.drawable.icon_opp_ed), null,
                                null);
            } else if (newWhichTabIndex == AppState_Exhibition)// 展厅
            {
                ((Button) mTabView.findViewWithTag(newWhichTabIndex + ""))
                        .setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                                        .getDrawable(R.drawable.icon_exhibition_ed),
                                null,
                                null);
            }else if (newWhichTabIndex == AppState_More)// 更多
            {
                ((Button) mTabView.findViewWithTag(newWhichTabIndex + ""))
                        .setCompoundDrawablesWithIntrinsicBounds(null, getResources()
                                        .getDrawable(R.drawable.icon_more_ed),
                                null,
                                null);
            }
            isChange = true;
        }
        return isChange;
    }

    /**
     * 联网
     *
     * @param ntri
     * @param baseparser
     * @param isShowLoading
     */
    public void netWork(NetTaskResultInterface ntri,
                        AbstractBaseParser baseparser, boolean isShowLoading) {
        // isShowLoading is false only for the channel request, which runs behind the loading
        // layout. The result goes to ntri, so the caller chooses which handler receives it.
        if (isShowLoading) {
            myProgressDialog.showProgressDialog(null);
        }

        // Only the field reference is replaced; this method does nothing to an earlier task.
        if (netTask != null) {
            netTask = null;
        }
        String url = getString(R.string.mainurl3);
        netTask = new NetTask(ntri, baseparser, PortalsActivity.this);
        netTask.execute(url);
    }

    /**
     * Same as the overload above, but with the caller's URL in place of mainurl3.
     */
    public void netWork(String url, NetTaskResultInterface ntri,
                        AbstractBaseParser baseparser, boolean isShowLoading) {
        if (isShowLoading) {
            myProgressDialog.showProgressDialog(null);
        }

        if (netTask != null) {
            netTask = null;
        }
        netTask = new NetTask(ntri, baseparser, PortalsActivity.this);
        netTask.execute(url);
    }

    @Override
    protected void onDestroy() {
        // The news page's timer and the login receiver are not tied to the view, so they are
        // released here.
        super.onDestroy();
        if (mViewNews != null)
            mViewNews.cancelTimer();
        // Pairs with registBroadCast in onCreate, which registered this same receiver instance.
        unregisterReceiver(loginReceiver);
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        am.restartPackage(getPackageName());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the down event of the back key is consumed and turned into the exit prompt; the up
        // event and every other key go to normal dispatch.
        if (event.getAction() == KeyEvent.ACTION_DOWN
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            exitApp();
            return true;
        } else
            return super.dispatchKeyEvent(event);
    }

    /**
     * 退出程序
     */
    public void exitApp() {

        // With the managed showDialog API, the activity calls onCreateDialog only the first time
        // for this id and reuses that dialog afterwards.
        showDialog(DIALOG_EXITAPP_MESSAGE);

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Any other id returns null.
        Dialog dialog = null;
        switch (id) {
            case DIALOG_EXITAPP_MESSAGE:
                // 应用程序退出选择框
                String text = this.getResources().getString(R.string.exitapp)
                        + this.getResources().getString(R.string.app_name)
                        + "?";
                dialog = new AlertDialog.Builder(this)
                        .setIcon(R.drawable.alert_dialog_icon)
                        .setTitle(text)
                        .setPositiveButton(R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    // killProcess ends this process at once, so onDestroy and its
                                    // cleanup do not run on this path.
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        // 注销应用
                                        android.os.Process.killProcess(android.os.Process.myPid());
                                    }
                                })
                        .setNegativeButton(R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    // Cancel only closes the prompt.
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                    }
                                }).create();
                break;
        }
        return dialog;
    }

    /**
     * Handles the channel list, news and opportunity results sent with this activity as the
     * callback. Other types only close the dialog, and a null before the tab row is built takes
     * the failure path.
     */
    @Override
    public void netTaskResultInterface(BaseEntity myBaseEntity) {
        if (myBaseEntity != null) {
            if (myBaseEntity instanceof ChannelList) {
                // Keeps the list for the tab row and for the search and More extras, and stores
                // its download URL in Constants.shareUrl.
                mChannelList = (ChannelList) myBaseEntity;
                Constants.shareUrl=mChannelList.getDownloadUrl();
                loadView();
            } else if (myBaseEntity instanceof com.zalrorix.portals_package62.entity.industrynews.IndustryNews) {
                com.zalrorix.portals_package62.entity.industrynews.IndustryNews mNews = (com.zalrorix.portals_package62.entity.industrynews.IndustryNews) myBaseEntity;
                loadIndustryNewsView(mNews);
            } else if (myBaseEntity instanceof com.zalrorix.portals_package62.entity.opportunity.Opportunity) {
                com.zalrorix.portals_package62.entity.opportunity.Opportunity mOpp = (com.zalrorix.portals_package62.entity.opportunity.Opportunity) myBaseEntity;
                loadOpportunityView(mOpp);
            }
        } else if (TabView_more == null) {
            // The channel list request failed before the tab row was built: same as an empty list.
            beginLoadSection(null);
        }
        // Runs for every result, so a lock taken by a tab tap is released even when the result is
        // null or of another type.
        myProgressDialog.closeProgressDialog();
        isLock = false;
    }

    /**
     * 创建后台存储原始文件夹
     */
    private void CreateCacheFileDir() {
        // Six folders are handled: three under the portalphoto resource path (yellowphoto,
        // messagebig, messagesmall) and three under the fixed portals_package62 folder. For each
        // one, a missing folder is created and then deleteAllFile is called on its manager. This
        // runs on every onCreate, before anything is loaded.
        FileManager yellow = new FileManager(
                getString(R.string.portalphoto) + File.separator
                        + getString(R.string.yellowphoto));
        if (!FileManager.isExistDir(getString(R.string.portalphoto) + File.separator
                + getString(R.string.yellowphoto))) {
            yellow.createDir(getString(R.string.portalphoto)
                    + File.separator + getString(R.string.yellowphoto));
        }
        yellow.deleteAllFile();
        FileManager fm_industry = new FileManager(
                "portals_package62" + File.separator
                        + "fm_industrynews");
        if (!FileManager.isExistDir("portals_package62"+ File.separator + "fm_industrynews")) {
            fm_industry.createDir("portals_package62"+ File.separator + "fm_industrynews");
        }
        fm_industry.deleteAllFile();
        
        FileManager fileManager = new FileManager(
                "portals_package62" + File.separator
                        + "enterprise");
        if (!FileManager.isExistDir("portals_package62"+ File.separator + "enterprise")) {
            fileManager.createDir("portals_package62"+ File.separator + "enterprise");
        }
        fileManager.deleteAllFile();
        
        FileManager productManager = new FileManager(
                "portals_package62" + File.separator
                        + "mh_product");
        if (!FileManager.isExistDir("portals_package62"+ File.separator + "mh_product")) {
            fileManager.createDir("portals_package62"+ File.separator + "mh_product");
        }
        productManager.deleteAllFile();
     //根据门户号生成对应缓存文件目录，各个模块文件统一管理。	
     		FileManager messageManager = new FileManager(
     		getString(R.string.portalphoto) + File.separator + getString(R.string.messagebig));
     		if (!FileManager.isExistDir(getString(R.string.portalphoto) + File.separator + getString(R.string.messagebig))) {
     		fileManager.createDir(getString(R.string.portalphoto)
 			+ File.separator + getString(R.string.messagebig));
     		}
     		messageManager.deleteAllFile();
     		FileManager mesInfoManager = new FileManager(
     					getString(R.string.portalphoto) + File.separator
     							+ getString(R.string.messagesmall));
     			if (!FileManager.isExistDir(getString(R.string.portalphoto)
     					+ File.separator + getString(R.string.messagesmall))) {
     				fileManager.createDir(getString(R.string.portalphoto)
     						+ File.separator + getString(R.string.messagesmall));
     			}
     			mesInfoManager.deleteAllFile();
    }
    
    /**
     * Created with the activity, so the same instance is registered in registBroadCast and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver loginReceiver = new MyBroadcastReciver();
    //注册广播监听
     private void registBroadCast()
     {
    	 IntentFilter intentFilter = new IntentFilter();
    	 intentFilter.addAction("cn.com.dns.login.broadcast");
    	 
    	 // From API 33 the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts sent
    	 // by other apps do not reach it; older versions take no flag.
    	 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    		 registerReceiver(loginReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    	 } else {
    		 registerReceiver(loginReceiver, intentFilter);
    	 }
     }
     
     //登录广播监听类
     private class MyBroadcastReciver extends BroadcastReceiver
     {
 		@Override
 		public void onReceive(Context context, Intent intent)
 		{
 			 String action = intent.getAction();
 			 // The filter admits only this action. A matching broadcast hides the login button and
 			 // shows the message button.
 			 if(action.equals("cn.com.dns.login.broadcast"))
 			 {
 				LoginSuccess();
 			 }
 		}
     }
}
