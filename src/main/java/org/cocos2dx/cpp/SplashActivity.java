/*
 * Gates entry to the game behind a one-time consent flow, shown when the splash screen ends. A
 * stored integer under "userPrivacy" in the private preferences file "is" decides the path: a
 * value of 2 or more jumps straight to AppActivity, and anything lower chains two modal dialogs.
 * Agreeing to the user agreement opens the privacy policy, and only agreeing to the privacy policy
 * stores 2 and opens the game. Declining either dialog finishes the activity. For example, on a
 * first launch the key is absent, so it reads as 0 and both dialogs appear; after full consent
 * every later launch skips them.
 */
package org.cocos2dx.cpp;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.pyxiaomi.GameSplashActivity;

public class SplashActivity extends GameSplashActivity{
		
	/**
	 * Always set to this before use, so the dialog listeners can reach the activity through it
	 * instead of through a qualified this.
	 */
	SplashActivity s_self;  
    /**
     * Shared between methods: each method reassigns it from the same preferences, and the
     * privacy-policy accept listener later writes through whichever editor was created last.
     */
    private SharedPreferences.Editor editor; 
	@Override
    public int getBackgroundColor(){
    	return android.graphics.Color.WHITE ;
    }
    
    @Override 
    public void onSplashStop(){ 
    	Log.i("Cocos2d", "闪屏结束，跳转到游戏界面"); 

		s_self = this;
    	final SharedPreferences prefs = s_self.getSharedPreferences("is", Context.MODE_PRIVATE);
    	// A missing key yields 0, which is below the threshold, so a fresh install always goes
    	// through consent.
    	int userPrivacy = prefs.getInt("userPrivacy", 0 ); 
    	
    	editor = prefs.edit();
    	
    	Log.i("Cocos2d", "userPrivacy = " + userPrivacy); 
    	// Only 2 counts as consent. Value 1 is never written here, so 0 and 1 behave the same.
    	if(userPrivacy < 2){
    		userAgreement();
    	}else{ 
	    	// 跳转到游戏界面
	    	Intent intent = new Intent(this, AppActivity.class);
	    	startActivity(intent); 
			// Finishing the splash keeps it off the back stack, so Back from the game does not
			// return here.
			finish();
    	}
    }
    
	/**
	 * Re-reads the stored flag rather than trusting the caller. A value of 2 or more skips the
	 * dialog and goes straight to the game.
	 */
	public void userAgreement(){

		s_self = this;
    	final SharedPreferences prefs = s_self.getSharedPreferences("is", Context.MODE_PRIVATE);
    	int userPrivacy = prefs.getInt("userPrivacy", 0 ); 
    	 
    	editor = prefs.edit();
    	// Accepting this dialog writes nothing. A user who accepts it but then declines the
    	// privacy policy sees both dialogs again on the next launch.
    	if(userPrivacy < 2){
    		
    		AlertDialog.Builder builder = new AlertDialog.Builder(this);  
        	Dialog userTermsDialog = builder.setTitle("用户协议")  
            .setMessage("《用户协议》\n"
							+ "  尊敬的用户，欢迎使用由技术人员提供的服务。在使用前请您阅读如下服务协议，使用本应用即表示您同意接受本协议，本协议产生法律效力，特别涉及免除或者限制技术人责任的条款，请仔细阅读。如有任何问题，可向技术人咨询。\n" + 
							"1. 服务条款的确认和接受\n" + 
							"通过访问或使用本应用，表示用户同意接受本协议的所有条件和条款。\n" +  
							"2. 服务条款的变更和修改\n" + 
							"技术人有权在必要时修改服务条款，服务条款一旦发生变更，将会在重要页面上提示修改内容。如果不同意所改动的内容，用户可以放弃获得的本应用信息服务。 如果用户继续享用本应用的信息服务，则视为接受服务条款的变更。本应用保留随时修改或中断服务而不需要通知用户的权利。 本应用行使修改或中断服务的权利，不需对用户或第三方负责。\n" + 
							"3. 用户行为\n" + 
							"3.1 用户账号、密码和安全\n" + 
							"用户一旦注册成功，便成为示例公司的合法用户，将得到一个密码和帐号。同时，此账号密码可登录示例公司的所有网页和APP。因此用户应采取合理措施维护其密码和帐号的安全。用户对利用该密码和帐号所进行的一切活动负全部责任；由该等活动所导致的任何损失或损害由用户承担，技术人不承担任何责任。 用户的密码和帐号遭到未授权的使用或发生其他任何安全问题，用户可以立即通知技术人，并且用户在每次连线结束，应结束帐号使用，否则用户可能得不到技术人的安全保护。对于用户长时间未使用的帐号，技术人有权予以关闭并注销其内容。\n" + 
							"3.2 账号注册时的禁止行为\n" + 
							"（1）请勿以党和国家领导人或其他社会名人的真实姓名、字号、艺名、笔名注册；\n" + 
							"（2）冒充任何人或机构，或以虚伪不实的方式谎称或使人误认为与任何人或任何机构有关的名称；\n" + 
							"（3）请勿注册和其他网友之名相近、相仿的名字；\n" + 
							"（4）请勿注册不文明、不健康名字，或包含歧视、侮辱、猥亵类词语的名字；\n" + 
							"（5）请勿注册易产生歧义、引起他人误解的名字；\n" + 
							"3.3 用户在本应用上不得发布下列违法信息和照片：\n" + 
							"（1）反对宪法所确定的基本原则的；\n" + 
							"（2）危害国家安全，泄露国家秘密，颠覆国家政权，破坏国家统一的；\n" + 
							"（3）损害国家荣誉和利益的；\n" + 
							"4. 上传或发布的内容\n" + 
							"用户上传的内容是指用户在技术人上传或发布的视频或其它任何形式的内容包括文字、图片、音频等。除非技术人收到相关通知，否则技术人将用户视为其在本应用上传或发布的内容的版权拥有人。作为内容的发表者，需自行对所发表内容负责，因所发表内容引发的一切纠纷，由该内容的发表者承担全部法律及连带责任。技术人不承担任何法律及连带责任。 " + 
							"对于经由本应用而传送的内容，技术人不保证前述其合法性、正当性、准确性、完整性或品质。用户在使用本应用时，有可能会接触到令人不快、不适当或令人厌恶的内容。在任何情况下，技术人均不对任何内容承担任何责任，包括但不限于任何内容发生任何错误或纰漏以及衍生的任何损失或损害。技术人有权（但无义务）自行拒绝或删除经由本应用提供的任何内容。\n" + 
							"本《用户协议》版本更新日期为2022年【9】月【20】日，于2022年【9】月【20】日正式生效") 
            .setPositiveButton("同意", new DialogInterface.OnClickListener() {                                                                                                                                                                                                     
                 public void onClick(DialogInterface dialog, int which) {
                	// Accepting the user agreement opens the second dialog. The first is dismissed
                	// afterwards, so the two never wait for input at the same time.
                	privacyTerms();
                     dialog.dismiss();                                  
                 }                                                      
                  
             }).setNegativeButton("不同意", new DialogInterface.OnClickListener() {                                                                                                                                                                                                     
                 public void onClick(DialogInterface dialog, int which) {
                	 // Declining closes the splash activity without starting the game or touching
                	 // the stored flag.
                	 finish(); 
                	 dialog.dismiss();                                  
                 }                                                      
                  
             }).create();  
        	// Prevents a tap outside the dialog from dismissing it.
        	userTermsDialog.setCanceledOnTouchOutside(false); 
        	userTermsDialog.show();
             

    	}else{ 

			// 跳转到游戏界面
			Intent intent = new Intent(s_self, AppActivity.class);
			s_self.startActivity(intent); 
			s_self.finish();
    	}
       

	}
	
	/**
	 * Shows the privacy policy and records consent on acceptance. Reached only from the
	 * user-agreement accept button, which runs only while the flag is below 2.
	 */
	public void privacyTerms(){

		s_self = this;
    	final SharedPreferences prefs = s_self.getSharedPreferences("is", Context.MODE_PRIVATE);
    	int userPrivacy = prefs.getInt("userPrivacy", 0 ); 
    	 
    	editor = prefs.edit();
    	// There is no else branch: when the flag is already 2 or more, this method does nothing.
    	if(userPrivacy < 2){ 
        	
    		AlertDialog.Builder builder = new AlertDialog.Builder(this); 
        	Dialog privacyTermsDialog = builder.setTitle("隐私政策")  
            .setMessage("《隐私政策》\n"
							+ "1.用户信息公开情况说明\n" + 
							"尊重用户个人隐私是技术人的一项基本政策。所以，技术人不会在未经合法用户授权时公开、编辑或透露其注册资料及保存在本应用中的非公开内容，除非有下列情况：\n" + 
							"（1）有关法律规定或技术人合法服务程序规定；\n" + 
							"（2）在紧急情况下，为维护用户及公众的权益；\n" + 
							"（3）为维护技术人的商标权、专利权及其他任何合法权益；\n" + 
							"2.用户信息收集\n" + 
							"（1）用户信息收集使用目的：技术人APP会收集用户的手机号或邮箱进行账号的注册与登录，技术人APP还会收集用户的IP地址，用来判别用户所在区域；\n" + 
							"（2）用户信息收集使用方式：技术人APP通过用户自己注册填写时收集手机号或邮箱号；\n" + 
							"（3）用户信息收集使用范围：技术人APP保证不会泄露用户信息；\n" + 
							"（4）技术人APP可能获取用户的IMEI,软件安装列表,MAC地址行为进行手机短信验证登录与技术人APP更新下载功能；\n" + 
							"（5）技术人APP使用了语音权限配置，用于语音聊天功能，可能收集个人信息的类型：设备信息、位置信息、网络信息、读写外部储存；\n" + 
							"设备信息：设备标识符（IMEI、IDFA、Android ID、MAC、OAID等相关信息）\n" + 
							"应用信息（应用崩溃信息、通知开关状态、软件列表等相关信息）、设备参数及系统信息（设备类型、设备型号、操作系统及硬件相关信息；\n" + 
							"网络信息：IP地址，WiFi信息，基站信息等相关信息网络信息：IP地址，WiFi信息，基站信息等相关信息；\n" + 
							"3.隐私权政策适用范围\n" + 
							"（1）用户在登录本应用服务器时留下的个人身份信息；\n" + 
							"（2）用户通过本应用服务器与其他用户或非用户之间传送的各种资讯；\n" + 
							"（3）本应用与商业伙伴共享的其他用户或非用户的各种信息；\n" + 
							"4.资讯公开与共享\n" + 
							"（1）用户本人同意与第三方共享信息和资讯;\n" + 
							"（2）只有透露用户的个人信息和资讯，才能提供用户所要求的某种产品和服务;\n" + 
							"（3）应代表本应用提供产品或服务的主体的要求提供（除非我们另行通知，否则该等主体无权 将相关用户个人信息和资讯用于提供产品和服务之外的其他用途）：根据法律法规或行政命令的要求提供;因外部审计需要而提供;用户违反了本应用服务条款或任何其他产品及服务的使用规定;经本站评估，用户的帐户存在风险，需要加以保护。\n" + 
							"5.Cookies、日志档案和webbeacon\n" + 
							"通过使用cookies，本应用向用户提供简单易行并富个性化的网络体验。cookies能帮助我们确定用户连接的页面和内容，并将该等信息储存。我们使用自己的cookies和webbeacon，用于以下用途：\n" + 
							"（1）记住用户身份。例如：cookies和webbeacon有助于我们辨认用户作为我们的注册用户的身份，或保存用户向我们提供有关用户的喜好或其他信息；\n" + 
							"（2）分析用户使用我们服务的情况。我们可利用cookies和webbeacon来了解用户使用我们的服务进行什么活动、或哪些网页或服务最受欢迎； 我们为上述目的使用cookies和webbeacon的同时，可能将通过cookies和webbeacon收集的非个人身份信息汇总提供给广告商和其他伙伴，用于分析您和其他用户如何使用我们的服务并用于广告服务。用户可以通过浏览器或用户选择机制拒绝或管理cookies或webbeacon。但请用户注意，如果用户停用cookies或webbeacon，我们有可能无法为您提供最佳的服务体验，某些服务也可能无法正常使用。\n" + 
							"（3）当你使用本站的服务时，我们的主机会自动记录用户的浏览器在访问网站时所发送的信息和资讯。主机日志资讯包括但不限于用户的网路请求、IP地址、浏览器类型、浏览器使用的语言、请求的日期和时间，以及一个或多个可以对用户的浏览器进行辨识的cookie。\n" + 
							"6.账户删除申请\n" + 
							"用户有权在任何时候编辑用户在技术人的帐户信息和资讯，用户也可以填写相关申请表格，要求删除个人帐户，但是用户无条件同意在你的帐户删除后，该帐户内及与该帐户相关的信息和资讯仍然保留在本网站档案记录中，除上述第三条规定的情况外，技术人将为用户保密。\n" + 
							"          示例服务机构坚持以“技术转移引导创新，专业服 务创造价值”为宗旨，努力提高服务品质，积极探索服务模 式，着力打造技术转移创新服务平台，逐步形成了以科技型中小企业为主要服务对象，通过互联网有机融合涵盖企业、高校、 科研院所、管理机构以及服务机构等技术转移各参与方的创新型技术转移服务体系。\n" +
							"关于“技术人”\n" +
							"        “技术人”技术转移互动平台是示例服务机构倾力打造的，基于社会化网络的，致力于实现技术研发者之间、技术研发者和应用者之间交流 与沟通的专业性技术转移互联网应用服务平台。\n" +
							"        “技术人”以企业技术需求为导向，以互联网技术手段为支撑，将技术转 移与SNS（社交网络）有效结合，高效整合分散于各机构及个体的技术信息和服务资源，集成技术转移中介服务资源，并以此为依托建立起全社会共享 的技术转移网络互动服务平台，最终在大学、科研院所、企业之间，通过市场要素的整合，形成以网络为平台，以企业为主体，以市场为导向，促进技术研发者和应用者网上网下互动的有效技术供需交互机制，帮助解决技术转移过程中技术人员交流渠道少、技术转移信息有效性差及技术转移对接难等问题。\n" + 
							"本《隐私条款》版本更新日期为2022年【9】月【20】日，于2022年【9】月【20】日正式生效")
            .setPositiveButton("同意", new DialogInterface.OnClickListener() {                                                                                                                                                                                                     
                 public void onClick(DialogInterface dialog, int which) { 
                	 // Storing 2 is the only write of the flag, which marks both agreements as
                	 // accepted.
                	 editor.putInt("userPrivacy",2);
                	 // commit writes synchronously, so the flag is saved before AppActivity is
                	 // started. Its boolean result is not checked.
                	 editor.commit(); 
                	 
                 	Intent intent = new Intent(s_self, AppActivity.class);
                	s_self.startActivity(intent); 
            		s_self.finish();
                    dialog.dismiss();                                  
                 }                                                      
                  
             }).setNegativeButton("不同意", new DialogInterface.OnClickListener() {                                                                                                                                                                                                     
                 public void onClick(DialogInterface dialog, int which) {
                	 // Declining the policy finishes the activity and leaves the flag unchanged,
                	 // so both dialogs return on the next launch.
                	 s_self.finish(); 
                	 dialog.dismiss();                                  
                 }                                                      
                  
             }).create();
        	// Same outside-touch rule as the user-agreement dialog, so the choice has to come
        	// through one of the two buttons.
        	privacyTermsDialog.setCanceledOnTouchOutside(false); 
        	privacyTermsDialog.show();

    	} 
	}
    
    
  
}
