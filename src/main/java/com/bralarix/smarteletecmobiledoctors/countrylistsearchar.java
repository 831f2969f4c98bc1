/*
 * Shows a searchable list of country entries, each a country name followed by its dialing code,
 * and returns the user to MainActivityar. Typing in the search box filters the list. Tapping a row
 * splits its text into name and code and saves both to the "countryy" preferences file before
 * leaving. The options menu can place a call to a number read from the "cophone" preferences file.
 * The home button, the back button and a row tap each finish this activity and start a new
 * MainActivityar.
 */
package com.bralarix.smarteletecmobiledoctors;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class countrylistsearchar extends Activity {

	 ArrayList<HashMap<String, String>> productList;
	  /**
	   * Filled in onCreate from the "cophone" preferences and read by the call menu item. It is
	   * null when no number has been saved.
	   */
	  String phone="";
	  /**
	   * Built token by token in the row click handler and saved as the chosen country's name.
	   */
	  String countryName="";


	private ListView lv;

	EditText inputSearch;

	/**
	 * Shared by the list view and the search watcher, so filtering the adapter changes the rows
	 * the list shows.
	 */
	ArrayAdapter<String> adapter;
	

	@Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.countrsearchar);
			 // Each entry must end with a space and the dialing code, because the click handler
			 // takes the last space-separated token as the code. Names may contain spaces
			 // themselves.
			 String[] products = {
				 		"أفغانستان 93","ألبانيا 355","الجزائر 213","ساموا-الأمريكي 1684","أندورا 376","أنغولا 244","أنغويلا 1264",
				 		"أنتيغوا وبربودا 1268","الأرجنتين 54","أرمينيا 374","أروبا 297","أستراليا 61","النمسا 43","أذربيجان 994",
				 		"الباهاماس 1242","البحرين 973","بنغلاديش 880","بربادوس 1246","روسيا البيضاء 375","بلجيكا 32","بيليز 501",
				 		"بنين 229","جزر برمود 1441","بوتان 975","بوليفيا 591","البوسنة و الهرسك 387","بوتسوانا 267","البرازيل 55",
				 		"بروني 673","بلغاريا 359","بوركينا فاسو 226","بوروندي 257","كمبوديا 855","كاميرون 237","كندا 1", 
				 		"الرأس الأخضر 238","جمهورية أفريقيا الوسطى 236","تشاد 235","شيلي 56","جمهورية الصين الشعبية 86","كولومبيا 57",
				 		"جزر القمر 269","جمهورية الكونغو الديمقراطية 243","جزر كوك 682","كوستاريكا 506","ساحل العاج 225","كرواتيا 385"
				 		,"كوبا 53","قبرص 357","الجمهورية التشيكية 420","الدانمارك 45","جيبوتي 253","دومينيكا 1767","الجمهورية الدومينيكية 1809",
				 		"تيمور الشرقية 670","إكوادور 593","مصر 20","إلسلفادور 503","غينيا الاستوائي 240","إريتريا 291","استونيا 372",
				 		"أثيوبيا 251","جزر فوكلاند 500","جزر فارو 298","فيجي 679","فنلندا 358","فرنسا 33","غويانا الفرنسية 594",
				 		"بولينيزيا الفرنسية 689","الغابون 241","غامبيا 220","جيورجيا 995","ألمانيا 49","غانا 233","اليونان 30"
				 		,"جرينلاند 299","غرينادا 1473","جزر جوادلوب 590","جوام 1671","غواتيمالا 502","غينيا 224","غينيا-بيساو 245"
				 		,"غيانا 592","هايتي 509","هندوراس 504","هونغ كونغ 852","المجر 36","آيسلندا 354","الهند 91","أندونيسيا 62"
				 		,"إيران 98","العراق 964","جمهورية أيرلندا 353","إسرائيل 972","إيطاليا 39","جمايكا 1876","اليابان 81",
				 		"الأردن 962","كازاخستان 76","كينيا 254","كيريباتي 686","كوريا الشمالية 850","كوريا الجنوبية 82",
				 		"الكويت 965","قيرغيزستان 996","لاوس 856","لاتفيا 371","لبنان 961","ليسوتو 266","ليبيريا 231",
				 		"ليبيا 218","ليختنشتاين 423","لتوانيا 370","لوكسمبورغ 352","ماكاو 853","جمهورية مقدونيا 389",
				 		"مدغشقر 261","مالاوي 265","ماليزيا 60","المالديف 960","مالي 223","مالطا 356","جزر مارشال 692",
				 		"مارتينيك 596","موريتانيا 222","موريشيوس 230","مايوت 262","المكسيك 52","ولايات ميكرونيسيا المتحدة 691",
				 		"مولدافيا 373","موناكو 377","منغوليا 976","الجبل الأسود 382","مونتسيرات 1664","المغرب 212",
				 		"موزمبيق 258","ميانمار 95","ناميبيا 264","ناورو 674","نيبال 977","هولندا 31","جزر الأنتيل الهولندي 599",
				 		"كاليدونيا الجديدة 687","نيوزيلندا 64","نيكاراجوا 505","النيجر 227","نيجيريا 234","نييوي 683",
				 		"جزر ماريانا الشمالية 1670","النرويج 47","عُمان 968","باكستان 92","بالاو 680","الأراضي الفلسطينية 970",
				 		"بنما 507","بابوا غينيا الجديدة 675","باراغواي 595","بيرو 51","الفلبين 63","بولندا 48",
				 		"البرتغال 351","بورتوريكو 1787","قطر 974","ريونيون 262","رومانيا 40","روسيا 7","رواندا 250",
				 		"سانت كيتس ونيفس 1869","سانت لوسيا 1758","سانت فنسنت وجزر غرينادين 1784","المناطق 685",
				 		"سان مارينو 378","ساو تومي وبرينسيبي 239","المملكة العربية السعودية 966","السنغال 221",
				 		"جمهورية صربيا 381","سيشيل 248","سيراليون 232","سنغافورة 65","سلوفاكيا 421","سلوفينيا 386",
				 		"جزر سليمان 677","الصومال 252","جنوب أفريقيا 27","إسبانيا 34","سريلانكا 94","السودان 249",
				 		"سورينام 597","سوازيلند 268","السويد 46","سويسرا 41","سوريا 963","تايوان 886","طاجيكستان 992",
				 		"تنزانيا 255","تايلندا 66","تيمور الشرقية 670","توغو 228","تونغا 676","ترينيداد وتوباغو 1868",
				 		"تونس 216","تركيا 90","تركمانستان 993","توفالو 688","أوغندا 256","أوكرانيا 380","الإمارات العربية المتحدة 971",
				 		"المملكة المتحدة 44","الولايات المتحدة 1","أورغواي 598","أوزباكستان 998","فانواتو 678","دولة مدينة الفاتيكان 379",
				 		"فنزويلا 58","فيتنام 84","والس وفوتونا 681","اليمن 967","زامبيا 260","زمبابوي 263"
				 };
			 
			    //Custom ACTIONBAR
			 ColorDrawable colorDrawable = new ColorDrawable();
			    // The action bar gets a solid background colour, up navigation and an icon, and
			    // its empty title leaves only the icon showing.
			    ActionBar actionBar = getActionBar();
			    colorDrawable.setColor(0xFF234A8D);
			    actionBar.setDisplayHomeAsUpEnabled(true);
			    actionBar.setHomeButtonEnabled(true);
			    actionBar.setBackgroundDrawable(colorDrawable);
			    getActionBar().setIcon(R.drawable.titdwal);
			    getActionBar().setTitle("");
			    

		    // The default of null is what the call menu item checks before dialling.
		    SharedPreferences phones = getSharedPreferences("cophone",MODE_PRIVATE);
		    phone = phones.getString("cophone", null);
		    
	     // Listview Data
	        

	        lv = (ListView) findViewById(R.id.list_view);
	       
	        inputSearch = (EditText) findViewById(R.id.inputSearch);
	        
	        // The font file is loaded from the app's assets and applied only to the search box.
	        // List rows keep the font from their own layout.
	        Typeface tf= Typeface.createFromAsset(getAssets(), "GE.Thameen.Book.otf");
	        inputSearch.setTypeface(tf);         

	        // Adding items to listview
	        adapter = new ArrayAdapter<String>(this, R.layout.list_itemb, R.id.product_name, products);
	        // ArrayAdapter's built-in filter keeps an entry if the whole string or any
	        // space-separated word in it starts with the typed text, ignoring case. Typing "93"
	        // therefore keeps "أفغانستان 93".
	        lv.setAdapter(adapter);

	        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, final View view,	int position, long id) {
					  // countryName is a field that keeps its value between clicks, so it must be reset
					  // here or the names would pile up.
					  countryName = "";
					  // The text is read from the tapped row rather than from products[position],
					  // because after filtering the position counts rows in the filtered list, not
					  // in the full array.
					  String s= ((TextView) view.findViewById(R.id.product_name)).getText().toString();
					  // last token is the dialing code, the rest is the country name
					  String[] splitcode =s.split(" ");
					  // For "البوسنة و الهرسك 387" the split gives four tokens. Index 3 yields
					  // "387", and the loop joins the first three.
					  int index = splitcode.length-1;
					  String code = splitcode[index];  
							
					  // Each token is followed by a space, so the stored name keeps one trailing
					  // space.
					  for(int i=0; i<splitcode.length-1;i++){
				      	countryName=countryName.concat(splitcode[i]+" ");
				      }
							
				      SharedPreferences countryy = getSharedPreferences("countryy", MODE_PRIVATE);	
				      // Each edit() and commit() pair writes synchronously. The name goes under
				      // "countryy" and the code under "codeee", both in the same file.
				      countryy.edit().putString("countryy",countryName).commit();
				      countryy.edit().putString("codeee",code).commit();
				      // Finishing first removes this screen from the back stack, so back from the
				      // new MainActivityar does not return to this list.
				      finish();
						  Intent aw = new Intent(countrylistsearchar.this, MainActivityar.class);
				       	  startActivity(aw);	   
					}
			});

	        /**
	         * Enabling Search Filter
	         * */
	        inputSearch.addTextChangedListener(new TextWatcher() {

	            // Runs on every keystroke. The adapter filters in the background and refreshes the
	            // list when it is done.
	            @Override
	            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
	                // When user changed the Text
	                 adapter.getFilter().filter(cs);   
	            }

	            // Left empty because TextWatcher requires it and filtering only needs
	            // onTextChanged.
	            @Override
	            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
	                    int arg3) {
	            }

	            @Override
	            public void afterTextChanged(Editable arg0) {
	            }
	        });
	    }
	 
//menu
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.globals, menu);
			// Returning true makes the inflated menu visible.
			return true;
		}
			
		 @Override
		    public boolean onOptionsItemSelected(MenuItem item) {
		        // Handle action bar item clicks here.
			    	    	 
		       switch (item.getItemId())
		       {
		       // The up arrow behaves like back: this activity closes and MainActivityar is
		       // started again.
		       case android.R.id.home:
		    	  finish();
		    	  Intent aw = new Intent(countrylistsearchar.this, MainActivityar.class);
		       	  startActivity(aw);	  
		       	  break;
		       case R.id.backb:
		  		  // ACTION_CALL dials straight away and needs the CALL_PHONE permission. The Uri
		  		  // is built even when phone is null, but it is used only after the check below.
		  		  Intent pp = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+phone));
		  		  // Nothing is dialled while no number is stored.
		  		  if (phone != null)
		  			  startActivity(pp);
		  		  break;
		       default:
		    	  break;
		       };
		    
			// The superclass result is returned even for the items handled above.
			return super.onOptionsItemSelected(item);
			
			 
		 }
		 @Override
		 public void onBackPressed() {
			 // The superclass call already finishes the activity, and the explicit finish()
			 // repeats that. MainActivityar is then started as a new screen.
			 super.onBackPressed();
			 finish();
				  Intent aw = new Intent(countrylistsearchar.this, MainActivityar.class);
		       	  startActivity(aw);	 
		 }

	 
	}
