/*
 * Lists either the tasks or the users of a project received as a serialized ProjectDetails, chosen
 * by the isTasksList extra. Tapping a row returns the starting intent with the tapped position as
 * RESULT_OK and finishes. A result with request code 2 carrying a project_task extra is appended
 * to tasks, and the list is rebuilt. Both adapters read the activity's tasks and users fields
 * directly, so those must be set before an adapter is created.
 */
package com.zoho.invoice.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zoho.erp.retail.R;
import com.zoho.invoice.model.projects.ProjectDetails;
import com.zoho.invoice.model.projects.ProjectTask;
import com.zoho.invoice.model.projects.ProjectUser;
import com.zoho.invoice.util.InvoiceUtil;

import java.util.ArrayList;

import ui.listeners.ActionClickListener;

public class TaskListActivity extends AppCompatActivity{

	public ListView listView;
	public ActionBar actionBar;
	public Resources resources;
	public Intent intent;
	public ProjectDetails project;
	public ArrayList<ProjectTask> tasks;
	public ArrayList<ProjectUser> users;
	public boolean isTaskList;
	public String userRole;
	public static final int DEFAULT_INDEX = 0;
	
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK under request code 2 carries a new task, and data must then hold it. A
		// new adapter is set so that the list shows the appended entry.
		if(resultCode == Activity.RESULT_OK && requestCode == 2) {
			ProjectTask projecttask = (ProjectTask) data.getSerializableExtra("project_task");
			tasks.add(projecttask);
			listView.setAdapter(new TaskAdapter(this));
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// The theme and edge-to-edge display are applied before super.onCreate, so the first
		// layout uses them.
		setTheme(InvoiceUtil.getThemeNoActionBar(this));
		EdgeToEdge.enable(this);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listview);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar); 
		actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		resources = getResources();
		intent = getIntent();
		project = (ProjectDetails) intent.getSerializableExtra("project");
		// Defaults to false, which shows the users list.
		isTaskList = intent.getBooleanExtra("isTasksList", false); 
		// Either list may be null in the project. Only the list for the mode being shown is
		// replaced with an empty one below.
		tasks = project.getTasks();
		users = project.getUsers();
		userRole = getResources().getString(R.string.zohoinvoice_android_user_role_admin);
		listView = (ListView) findViewById(android.R.id.list);
		// Listener fields are initialized when the activity object is constructed, so they are
		// already set here even though they are declared further down.
		listView.setOnItemClickListener(itemClickListener);
		if(isTaskList){
		actionBar.setTitle(getResources().getString(R.string.zohoinvoice_android_project_tasks));
		}else{
			actionBar.setTitle(getResources().getString(R.string.zohoinvoice_android_project_users));
		}
		listView.setEmptyView(findViewById(R.id.emptymessage));
		findViewById(R.id.fab).setOnClickListener(fabClickListener); 
				if(isTaskList){
					((TextView) findViewById(R.id.emptytext)).setText(R.string.zohoinvoice_android_timesheet_tasklist_empty);
					// Replaced before TaskAdapter is built, because the adapter keeps this list as
					// its data. The new empty list is not stored back into the project.
					if(tasks == null) {
						tasks =  new ArrayList<ProjectTask>();
					}
					listView.setAdapter(new TaskAdapter(this));
				}else {
					if(users == null) {
						users =  new ArrayList<ProjectUser>();
					}
					listView.setAdapter(new UserAdapter(this));
				 
				}
	}
	
	public final ActionClickListener fabClickListener = new ActionClickListener(this, 9) ;
			
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		menu.clear();
	// The floating button is shown only for task lists when the stored role matches the admin role
	// string. Otherwise its visibility is not changed here.
	if(isTaskList && userRole.equals(InvoiceUtil.getUserRole(this))){
		findViewById(R.id.fab).setVisibility(View.VISIBLE);
	}
		return super.onCreateOptionsMenu(menu);
	}
	
	/**
	 * Adapter over the activity's tasks list. It inflates an org_list_holder row when no recycled
	 * view is given, and shows the task name in companyname.
	 */
	public final class TaskAdapter extends ArrayAdapter<ProjectTask>{
		
		public TaskAdapter(TaskListActivity context) {
			super(context, R.layout.org_list_holder, tasks);
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {

			View row = convertView;
			if(row == null){
				LayoutInflater inflater = (LayoutInflater)TaskListActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				row = inflater.inflate(R.layout.org_list_holder, null);
			}

			ProjectTask taskObj = tasks.get(position);
			if(taskObj != null) {
				((TextView)row.findViewById(R.id.companyname)).setText(taskObj.getTaskName());
			}
			return row;
		}
	}

	/**
	 * Adapter over the activity's users list, built the same way as TaskAdapter but showing each
	 * user's name.
	 */
	public final class UserAdapter extends ArrayAdapter<ProjectUser>{

		public UserAdapter(TaskListActivity context) {
			super(context, R.layout.org_list_holder, users);
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView;
			if(row == null){
				LayoutInflater inflater = (LayoutInflater)TaskListActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				row = inflater.inflate(R.layout.org_list_holder, null);
			}

			ProjectUser userObj = users.get(position);
			if(userObj != null) {
				((TextView)row.findViewById(R.id.companyname)).setText(userObj.getName());
			}
			return row;
		}
	}
	
	/**
	 * Sends back the original starting intent, including its project extra, with the tapped
	 * position added and any modifiedproject extra removed.
	 */
	public final AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> adapter, View arg1, int position,
				long arg3) {
			// The position indexes tasks or users, depending on which mode is shown.
			intent.putExtra("position",position);
			intent.removeExtra("modifiedproject");
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	};	
	 
	@Override
	public final boolean onOptionsItemSelected(MenuItem item){
		final int id = item.getItemId();
		// Up navigation finishes without setting a result, so the caller gets RESULT_CANCELED.
		if (id == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}
}
