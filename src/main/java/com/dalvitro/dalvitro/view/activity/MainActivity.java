/*
 * Hosts the main screen, where a bottom navigation bar drives a view pager of tab fragments; the
 * running package name picks one of three pager adapters. onCreate wires the bar and pager, builds
 * the dependency component, then applies a "tabId" extra, forwards any "FcmMessage" notification
 * and checks the phone-state permission. Sticky EventBus messages switch tabs and set two flags
 * that onKeyDown reads, so the back key first posts a close message for whichever flag is set,
 * then needs a second press within two seconds before finishing. Pausing leaves the bus and
 * registers a "homekey" receiver; resuming re-joins the bus and unregisters that receiver.
 */
package com.dalvitro.dalvitro.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationAdapter;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.ActivityMainBinding;
import com.dalvitro.dalvitro.events.MessageEvent;
import com.dalvitro.dalvitro.internal.dl.HasComponent;
import com.dalvitro.dalvitro.internal.dl.components.DaggerMainActivityComponent;
import com.dalvitro.dalvitro.internal.dl.components.MainActivityComponent;
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule;
import com.dalvitro.dalvitro.internal.dl.modules.MeFragmentModule;
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule;
import com.dalvitro.dalvitro.internal.dl.modules.ShopFragmentModule;
import com.dalvitro.dalvitro.modules.GcmNotification;
import com.dalvitro.dalvitro.utils.FcmUtils;
import com.dalvitro.dalvitro.utils.MessageUtils;
import com.dalvitro.dalvitro.utils.PackNameIntent;
import com.dalvitro.dalvitro.utils.UIUitls;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.dalvitro.dalvitro.view.customview.FilterDialogJavaVersion;
import com.dalvitro.dalvitro.view.fragment.CategoryFragment;
import com.dalvitro.dalvitro.view.fragment.ClogFragment;
import com.dalvitro.dalvitro.view.fragment.HomeTabFragment;
import com.dalvitro.dalvitro.view.fragment.MeFragment;
import com.dalvitro.dalvitro.view.fragment.NewFragment;
import com.dalvitro.dalvitro.view.receiver.HomeKeyBroadCastReceiver;
import com.dalvitro.data.utils.DeviceUtils;
import com.criteo.events.HomeViewEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements HasComponent<MainActivityComponent> {
  /**
   * Static, so it is readable without an instance; set in onCreate and cleared in onDestroy of
   * whichever instance is destroyed.
   */
  public static boolean isRunning = false;

  /**
   * Null until initializeInjector runs in onCreate; getComponent hands it out through
   * HasComponent.
   */
  private MainActivityComponent mainActivityComponent;

  /**
   * Fragments of the pager pages, kept by position.
   */
  private SparseArray<Fragment> fragments = new SparseArray<>();

  /**
   * Holds the badge background and text colours set in initBottomNavigation.
   */
  private AHNotification.Builder ahNotificationBuilder;

  //Are you hidding bottom navigation bar or not
  private boolean isBottomNavigationBarHidden = false;

  /**
   * Created lazily in onPause and registered there; unregistered again in onResume and onDestroy.
   */
  private HomeKeyBroadCastReceiver homeKeyBroadCastReceiver;

  /**
   * Set and cleared by onTabChange messages, and cleared by onKeyDown once it posts the matching
   * close message.
   */
  boolean isBackVisible = false;
  boolean isHomeVisible = false;
 
  /**
   * Supplies bottomNavigationBar and vpContainer, which every tab and pager call below goes
   * through.
   */
  private ActivityMainBinding mViewDataBinding;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isRunning = true;
    mViewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);

    // The bar and pager must be set up before the "tabId" extra is applied below, because
    // setCurrentTab works through the bar.
    initBottomNavigation();

    initializeInjector();

    // -1 means no tab was requested, so the bar stays on item 0.
    int tabId = getIntent().getIntExtra("tabId", -1);
    if (tabId != -1) {
      setCurrentTab(tabId);
    }
    new MessageUtils().message(MainActivity.this);
    initFcm();
    try {
      // Country and language are passed only below API 26; any exception is swallowed so a failing
      // event service cannot stop onCreate.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        BaseApplication.getCriteoEventService().setCountry(Locale.getDefault().getCountry());
        BaseApplication.getCriteoEventService().setLanguage(Locale.getDefault().getLanguage());
      }
    } catch (Exception e) {
        //ignore error
    }

     ActivityCompatPermissions();
  }

  /**
   * The extra must be a GcmNotification; FcmUtils turns it into an Intent or null, and only a
   * non-null Intent is started.
   */
  private void initFcm() {
    Parcelable parcelable = getIntent().getParcelableExtra("FcmMessage");
    if (parcelable != null) {
      GcmNotification gcmNotification = (GcmNotification) parcelable;
      Intent intent = FcmUtils.Companion.handleMessage(this, gcmNotification);
      if (null != intent) {
        startActivity(intent);
      }
    }
  }

  /**
   * Three of the four modules get the application context; the application component comes from
   * BaseActivity.
   */
  private void initializeInjector() {
    this.mainActivityComponent = DaggerMainActivityComponent.builder()
        .applicationComponent(getApplicationComponent())
        .categoryModule(new CategoryModule())
        .productDataModule(new ProductDataModule(BaseApplication.getContext()))
        .shopFragmentModule(new ShopFragmentModule(BaseApplication.getContext()))
        .meFragmentModule(new MeFragmentModule(BaseApplication.getContext()))
        .build();
  }

  /**
   * Menu items give the bar its tabs; the adapters below give the pager 5, 4 or 5 pages, and an
   * offscreen limit of 5 covers the at most 4 neighbours, so no page is torn down on tab switches.
   */
  private void initBottomNavigation() {
    AHBottomNavigationAdapter navigationAdapter = new AHBottomNavigationAdapter(this, R.menu.menu_navigation);
    navigationAdapter.setupWithBottomNavigation(mViewDataBinding.bottomNavigationBar);

    ahNotificationBuilder = new AHNotification.Builder();
    ahNotificationBuilder.setBackgroundColor(getResources().getColor(R.color.color_db5156))
        .setTextColor(getResources().getColor(R.color.white));

    mViewDataBinding.bottomNavigationBar.setForceTint(true);
    mViewDataBinding.bottomNavigationBar.setAccentColor(getResources().getColor(R.color.color_222222));
    mViewDataBinding.bottomNavigationBar.setInactiveColor(getResources().getColor(R.color.color_999999));
    mViewDataBinding.bottomNavigationBar.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);

    // Starts on the first page
    mViewDataBinding.bottomNavigationBar.setOnTabSelectedListener(new TabSelectedListener());
    mViewDataBinding.bottomNavigationBar.setCurrentItem(0);
    String packageName = getPackageName();
    // Picks the adapter by exact package name: the first name gets five real pages, the second
    // gets four pages with a placeholder at 2, and any other gets five pages with a placeholder at
    // 3.
    if (packageName.equals("com.amour.chicme")) {
      ContentPagerAdapter contentPagerAdapter = new ContentPagerAdapter(getSupportFragmentManager());
      mViewDataBinding.vpContainer.setAdapter(contentPagerAdapter);
      mViewDataBinding.vpContainer.setOffscreenPageLimit(5);
    } else if (packageName.equals("com.geeko.bellewholesale")) {
      ContentBellPagerAdapter contentPagerAdapter = new ContentBellPagerAdapter(getSupportFragmentManager());
      mViewDataBinding.vpContainer.setAdapter(contentPagerAdapter);
      mViewDataBinding.vpContainer.setOffscreenPageLimit(5);
    } else {
      ContentIVPagerAdapter contentPagerAdapter = new ContentIVPagerAdapter(getSupportFragmentManager());
      mViewDataBinding.vpContainer.setAdapter(contentPagerAdapter);
      mViewDataBinding.vpContainer.setOffscreenPageLimit(5);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Same handling as onCreate for an Intent delivered to an already running instance.
    int tabId = intent.getIntExtra("tabId", -1);
    if (tabId != -1) {
      setCurrentTab(tabId);
    }
  }

  /**
   * tabId is used directly as a bar item index.
   */
  private void setCurrentTab(int tabId) {
    mViewDataBinding.bottomNavigationBar.setCurrentItem(tabId);
  }

  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onBagCountChange(MessageEvent messageEvent) {
  }

  /**
   * Sticky, so an event posted while paused and unregistered still arrives when onResume
   * registers. Only tab changes are removed; EventBus keeps one sticky event per class, so the
   * last other MessageEvent is delivered again at each registration.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
  public void onTabChange(MessageEvent event) {
    if (MessageEvent.EVENT_TAB_CHANGE.equals(event.message)) {
      // option carries the tab index.
      this.setCurrentTab((int) event.option);
      EventBus.getDefault().removeStickyEvent(event);
    }
    // Each of these four messages sets one flag; any other message leaves both flags unchanged.
    if (event.message.equals(MessageEvent.BACK_VISIBLE)) {
      isBackVisible = true;
    } else if (event.message.equals(MessageEvent.BACK_GONE)) {
      isBackVisible = false;
    } else if (event.message.equals(MessageEvent.HOME_OPEN)) {
      isHomeVisible = true;
    } else if (event.message.equals(MessageEvent.HOME_LISTEN)) {
      isHomeVisible = false;
    }
  }

  public synchronized void hideBottomNavigation() {
  }

  public synchronized void showBottomNavigation() {
  }

  @Override
  public MainActivityComponent getComponent() {
    return mainActivityComponent;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // EventBus rejects a second registration of the same subscriber, so registration is checked
    // first.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    // The receiver is only meant to listen between onPause and onResume.
    if (null != homeKeyBroadCastReceiver) {
      unregisterReceiver(homeKeyBroadCastReceiver);
    }
    try {
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        HomeViewEvent event = new HomeViewEvent();
        BaseApplication.getCriteoEventService().send(event);
      }
    } catch (Exception e) {
        //ignore exception
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Pairs with the registration in onResume.
    EventBus.getDefault().unregister(this);

    if (homeKeyBroadCastReceiver == null) {
      homeKeyBroadCastReceiver = new HomeKeyBroadCastReceiver();
    }
    // From API 33 the flag overload is used; RECEIVER_NOT_EXPORTED keeps broadcasts from other
    // apps out.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(homeKeyBroadCastReceiver, new IntentFilter("homekey"), RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(homeKeyBroadCastReceiver, new IntentFilter("homekey"));
    }

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    isRunning = false;
    if (null != homeKeyBroadCastReceiver) {
      unregisterReceiver(homeKeyBroadCastReceiver);
    }
  }

  /**
   * Time of the last "press again" toast; starting at 0 makes the first back press always show the
   * toast.
   */
  private long exitTime = 0L;

  /**
   * Sends the task to the background instead of finishing, so the activity stays alive.
   */
  @Override
  public void onBackPressed() {
    // Close the filter dialog if it is shown, otherwise go to the home screen
    if (getFragmentManager().findFragmentByTag("Filter") != null) {
      // The "Filter" tag is looked up in the framework fragment manager, not the support one the
      // pager uses.
      FilterDialogJavaVersion filterDialog = (FilterDialogJavaVersion) getFragmentManager().findFragmentByTag("Filter");
      if (filterDialog.isAdded()) {
        filterDialog.dismissAllowingStateLoss();
      } else {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        startActivity(i);
      }
      return;
    }

    Intent i = new Intent();
    i.setAction(Intent.ACTION_MAIN);
    i.addCategory(Intent.CATEGORY_HOME);
    startActivity(i);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Consumes the back key. Example: exitTime 0, press at 10000 ms gives 10000 > 2000, so toast
    // and exitTime 10000; a press at 11500 gives 1500, so finish; a press at 12500 instead gives
    // 2500, so toast again.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      if (isBackVisible) {
        EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.BACK_COLOSE));
        isBackVisible = false;
      } else if (isHomeVisible) {
        EventBus.getDefault().postSticky(new MessageEvent(MessageEvent.HOME_COLOSE));
        isHomeVisible = false;
      } else if (System.currentTimeMillis() - exitTime > 2 * 1000) {
        UIUitls.showToast(R.string.click_again_to);
        exitTime = System.currentTimeMillis();
      } else {
        finish();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * From API 23 only the request (code 100) is made when the permission is missing. Below that,
   * permissions come at install time, so install tracking and user identification run right away.
   */
  public void ActivityCompatPermissions() {
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
      if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
      }
    } else {
      trackAppInstall();
        /**
         * identify 得到用户的唯一ID */
      SensorsDataAPI.sharedInstance().identify(DeviceUtils.getUniqueId(this));
    }
  }

  /**
   * Sends install tracking with a fixed DownloadChannel property; any exception is printed and
   * dropped.
   */
  private void trackAppInstall() {
    try {
      JSONObject properties = new JSONObject();
      properties.put("DownloadChannel", "Google Play");
      SensorsDataAPI.sharedInstance().trackAppInstall(properties);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Intercepts the cart position unless the first PackNameIntent check is true: position 2 when
   * the second check is true, else position 3. It opens ShoppingCartActivity and returns false
   * without moving the pager.
   */
  private class TabSelectedListener implements AHBottomNavigation.OnTabSelectedListener {
    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
      if (!PackNameIntent.IntentPackName(MainActivity.this)) {
        if (PackNameIntent.IntentPackNameIsbellewholesale(MainActivity.this)) {
          if (position == 2) {
            startActivity(new Intent(MainActivity.this, ShoppingCartActivity.class));
            return false;
          }
        } else {
          if (position == 3) {
            startActivity(new Intent(MainActivity.this, ShoppingCartActivity.class));
            return false;
          }
        }
      }
      // false jumps straight to the page with no scroll animation.
      mViewDataBinding.vpContainer.setCurrentItem(position, false);
      return true;
    }
  }

  /**
   * Five pages with an empty Fragment at 3, the position the listener turns into the cart screen.
   * All adapters share the fragments cache; only one is installed per activity, so the keys never
   * clash.
   */
  private class ContentIVPagerAdapter extends FragmentPagerAdapter {
    ContentIVPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // Each position gets one fragment instance that is reused; a position outside 0 to 4 returns
      // null, and getCount keeps the pager inside that range.
      Fragment fragment = fragments.get(position);
      if (fragment == null) {
        switch (position) {
          case 0:
            fragment = new HomeTabFragment();
            fragments.put(0, fragment);
            break;
          case 1:
            fragment = new CategoryFragment();
            fragments.put(1, fragment);
            break;
          case 2:
            fragment = new NewFragment();
            fragments.put(2, fragment);
            break;
            case 3:
                fragment = new Fragment();
                fragments.put(3, fragment);
                break;
          case 4:
            fragment = new MeFragment();
            fragments.put(4, fragment);
            break;
        }
      }
      return fragments.get(position);
    }

    @Override
    public int getCount() {
      return 5;
    }
  }

  /**
   * Four pages with an empty Fragment at 2, matching the cart position 2 the listener intercepts
   * for this layout.
   */
  private class ContentBellPagerAdapter extends FragmentPagerAdapter {
    ContentBellPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      Fragment fragment = fragments.get(position);
      if (fragment == null) {
        switch (position) {
          case 0:
            fragment = new HomeTabFragment();
            fragments.put(0, fragment);
            break;
          case 1:
            fragment = new CategoryFragment();
            fragments.put(1, fragment);
            break;
            case 2:
                fragment = new Fragment();
                fragments.put(2, fragment);
                break;
          case 3:
            fragment = new MeFragment();
            fragments.put(3, fragment);
            break;
        }
      }
      return fragments.get(position);
    }

    @Override
    public int getCount() {
      return 4;
    }
  }

  /**
   * Five pages with no placeholder; ClogFragment fills position 3.
   */
  private class ContentPagerAdapter extends FragmentPagerAdapter {
    ContentPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      Fragment fragment = fragments.get(position);
      if (fragment == null) {
        switch (position) {
          case 0:
            fragment = new HomeTabFragment();
            fragments.put(0, fragment);
            break;
          case 1:
            fragment = new CategoryFragment();
            fragments.put(1, fragment);
            break;
          case 2:
            fragment = new NewFragment();
            fragments.put(2, fragment);
            break;
          case 3:
            fragment = new ClogFragment();
            fragments.put(3, fragment);
            break;
          case 4:
            fragment = new MeFragment();
            fragments.put(4, fragment);
            break;
        }
      }
      return fragments.get(position);
    }

    @Override
    public int getCount() {
      return 5;
    }
  }

}
