/*
 * Base activity that builds its content from createContent, then runs initViews and initData, and
 * hands lifecycle events to optional listener fields that subclasses assign. Navigation helpers
 * start another activity by the runtime class of an instance they are given, and can pass one
 * string under the "param" extra. exitApp relies on the application's shared activities list to
 * close every open screen before it ends the process.
 */
package com.bridetia.wearmusic.bitmap;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;


public class BaseActivity extends Activity {
  protected ResumeListener resumeListener;
  protected PauseListener pauseListener;
  protected RestartListener restartListener;
  protected DestroyListener destroyListener;
  protected InitListener initListener;
  protected ParamListener paramListener;
  public ProgressDialog progressDialog;
  private ViewWidget contentView;

  public void initViews() {
  }

  /**
   * Only the class of the passed instance is used, and the instance itself is never started.
   */
  public final void openActivity(Activity activity) {
    Intent intent = new Intent(this, activity.getClass());
    startActivity(intent);
  }

  public final void openActivityWithParam(Activity activity, String s) {
    Intent intent = new Intent(this, activity.getClass());
    // The started activity reads this value in its own onCreate and hands it to paramListener.
    intent.putExtra("param", s);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    startActivity(intent);
  }

  public final void showToast(Object obj) {
    Toast.makeText(this, AppUtil.toDisplayString(obj), Toast.LENGTH_SHORT).show();
  }

  public final void showAlert(Object obj, Object obj1) {
    DialogWidget alertDialog = new DialogWidget(this);
    alertDialog.setTitle(AppUtil.toDisplayString(obj));
    alertDialog.setMessage(AppUtil.toDisplayString(obj1));
    alertDialog.setPositiveButton("确定");
    alertDialog.show();
  }

  public void initData() {
  }

  /**
   * Subclasses return their root widget here. A null result leaves the content view unset, and
   * initViews and initData still run.
   */
  public ViewWidget createContent() {
    return null;
  }

  public final void dismissProgress() {
    if (this.progressDialog != null) {
      this.progressDialog.dismiss();
    }
  }

  public final void exitApp() {
    // Finishes each activity in the shared list and then kills this process, so nothing after this
    // call runs.
    for (Activity activity : ((AppContext) getApplication()).activities) {
      activity.finish();
    }
    android.os.Process.killProcess(android.os.Process.myPid());
  }

  @Override
  protected void onActivityResult(int i, int i1, Intent intent) {
    super.onActivityResult(i, i1, intent);
    if (intent != null) {
      new ServiceIntent(intent);
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle bundle) {
    // The activity joins the app-wide list right after super.onCreate, so exitApp can finish it;
    // onDestroy takes it out again.
    super.onCreate(bundle);
    ((AppContext) getApplication()).activities.add(this);
    // The content is set before initViews, so initViews can reach the views that createContent
    // built.
    contentView = createContent();
    if (contentView != null) {
      setContentView(contentView.getRootView());
    }
    initViews();
    initData();
    // initListener and paramListener are read only once, here, so a subclass must assign them
    // before this point, for example in initViews or initData.
    if (initListener != null) {
      initListener.onReady();
    }
    try {
      // If the activity was started without the extra, paramListener is still called, with null.
      String stringExtra = getIntent().getStringExtra("param");
      if (paramListener != null) {
        paramListener.onParam(stringExtra);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected void onDestroy() {
    // The listener runs after super.onDestroy and after the activity has left the shared list.
    super.onDestroy();
    ((AppContext) getApplication()).activities.remove(this);
    if (destroyListener != null) {
      destroyListener.onDestroyed();
    }
  }

  @Override
  public boolean onKeyDown(int i, KeyEvent keyEvent) {
    return super.onKeyDown(i, keyEvent);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem menuItem) {
    CharSequence title = menuItem.getTitle();
    if (title == null) {
      if (menuItem.getItemId() == android.R.id.home) {
      }
    } else {
      title.toString();
    }
    return super.onOptionsItemSelected(menuItem);
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (pauseListener != null) {
      pauseListener.onPaused();
    }
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
    super.onRequestPermissionsResult(i, strArr, iArr);
  }

  @Override
  protected void onRestart() {
    super.onRestart();
    if (restartListener != null) {
      restartListener.onRestarted();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (resumeListener != null) {
      resumeListener.onResumed();
    }
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }
}
