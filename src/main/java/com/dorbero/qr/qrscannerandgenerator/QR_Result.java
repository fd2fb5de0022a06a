package com.dorbero.qr.qrscannerandgenerator;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.util.List;
import java.util.Random;

/**
 * Shows one scanned QR text, reveals the action buttons that fit its prefix, and runs the matching
 * action when search_output is clicked.
 */
public class QR_Result extends Activity {

    private com.google.android.gms.ads.InterstitialAd interstitialAd;//Mobile ads
    /**
     * With index 0 this acts on about 72% of calls, because nextInt(50) gives 0..49 and 36 of
     * those 50 values pass. With index 1 it acts every time, and any other index does nothing. In
     * both cases interstitialAd.isLoaded() must also return true.
     */
    public void showAd(int index) {
        Random random = new Random();
        int i = random.nextInt(50);
        if (index==0 && i<36) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();//to show Ad
            }
        }
        if (index==1) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        }
    }
    //copy_result() method copies the result text
    //the text will be placed in primary clip board of the device
    //Toast tells us message copied
    public void copy_result(View view)
    {
        // Any failure here is only printed. The old text clipboard is tried only below API 11, and
        // the toast below is shown whether or not the copy worked.
        try {
            //create object of ClipboardManager
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            //clipbaord object copies text to the primary
            //clipboard we use

            ClipData clip = ClipData
                    .newPlainText("Copied", resultView.getText());
            clipboard.setPrimaryClip(clip);
        }
        catch(Exception e)
        {
            //if exception occurs this block of code will run
            e.printStackTrace();
            //if SDK version is below 11 build version
            if(Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB)
            {
                @SuppressWarnings("deprecation")
                android.text.ClipboardManager clipboardManager= (android.text.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboardManager.setText(resultView.getText());
            }
        }
        //To show the copied message
        // Length is the duration for which the Toast will be displayed, can be either Toast.LENGTH_SHORT or Toast.LENGTH_LONG
        int duration = Toast.LENGTH_LONG;

        //defining the toast
        Toast copy = Toast.makeText(this, "Copied to clipboard!!", duration);

        //displays the toast
        copy.show();
    }
    TextView resultView;

    public ImageButton callButton;
    public ImageButton mailButton;
    public ImageButton smsButton;
    public ImageButton locateButton;
    public ImageButton websiteButton;
    public ImageButton wifiButton;
    public ImageButton searchButton;



    // Holds QR code message of either text,contact,number,sms,email,website
    String message;

    //Displaying the result according to type of QR code
    public void displayResult(){
        // The checks are separate ifs, not else-if, so text matching several prefixes gets every
        // matching button. message must not be null, and prefixes are compared after toLowerCase.
        boolean displayedType = false;
        //for website
        if(message.toLowerCase().startsWith("http://") ||
                message.toLowerCase().startsWith("https://")||
                message.toLowerCase().startsWith("www.")){
            websiteButton.setVisibility(View.VISIBLE);
            resultView.setText(message);
            displayedType = true;
        }

        if(message.toLowerCase().startsWith("tel:")){
            callButton.setVisibility(View.VISIBLE);
            resultView.setText(message);
            displayedType = true;
        }
        if(message.toLowerCase().startsWith("smsto:")) {
        	smsButton.setVisibility(View.VISIBLE);
        	
        	// message.split(":", 3) gives at most three parts, so colons in the body stay in it.
        	// For example, "SMSTO:12345:Hi" gives arr[1]="12345" and arr[2]="Hi".
        	String messageAdd ="";
        	String messagebd="";
        	String[] arr = new String[5];
        	int i=0;
        	
        for(String a:message.split(":", 3)){
        	arr[i++]=a;
         }
        
        	messageAdd=arr[1];
        	messagebd=arr[2];
        	
        	resultView.setText("Number:"+messageAdd+"\nMessage:"+
        messagebd);
        	
		   displayedType=true;
        }
        
        //for contact
        if (message.toLowerCase().startsWith("tel:")) {
        	callButton.setVisibility(View.VISIBLE);			
		}
        
        //for number
        if (message.toLowerCase().startsWith("smsto:")) {
        	smsButton.setVisibility(View.VISIBLE);
        	displayedType = true;
		}
        
        
        // Unlike the other prefixes, "geo:" is matched case-sensitively.
        if(message.startsWith("geo:"))
        {
          locateButton.setVisibility(View.VISIBLE);
        	
            String lat = "";
            String lon = "";
            String position = "";

           
            message.trim();
            // The class splits on runs of space, ',', '?', 'q' and '='. "geo:12.3,45.6?q=Park"
            // gives ["geo:12.3","45.6","Park"], and a 'q' inside the place name splits it further.
            String[] splitString = message.split("[ , ?q= ]+");

            for (int i = 0; i < splitString.length; i++) {
                System.out.println(" " + splitString[i]);
                if(splitString[i].startsWith(" geo:"))
                {
                    lat = splitString[i].substring(4);
                }
            }

            // Cutting the 4-character "geo:" prefix leaves the latitude. Without a query part the
            // position is empty.
            lat = (splitString[0].substring(4));
            lon = splitString[1];
            position=splitString.length>2 ? splitString[2] : "";
            resultView.setText("Lattitude:" + lat + "\nLongitude:" + lon+"\nPosition:"+position);
            	displayedType = true;
        }
        if(message.toLowerCase().startsWith("matmsg:to")){
            mailButton.setVisibility(View.VISIBLE);
            int i=0;
            String email="";
            String subject="";
            String body="";
            for(String a:message.split(":", 5)){
                i++;
                if(i==3){
                    a=a.replace("SUB","").replace(";","");
                    email=a;
                }
                if(i==4){
                    a=a.replace(";BODY","");
                    subject=a;
                }
                if(i==5){
                    a=a.replace(";","");
                    body=a;
                }
            }
            resultView.setText("Email:"+email+"\nSubject:"+subject+"\nMessage:"+body);
            displayedType = true;
        }
        if(message.toLowerCase().startsWith("wifi:")){
            wifiButton.setVisibility(View.VISIBLE);
            int i=0;
            String type="";
            String ssid="";
            String password="";
            // Parts must follow the T, S, P order. "WIFI:T:WPA;S:Home;P:pw;;" gives WPA, Home and
            // pw, while the nopass form "P:;;" leaves the password empty.
            for(String a:message.split(":", 5)){
                i++;
                if(i==3){
                    a=a.replace(";S","");
                    type=a;
                }
                if(i==4){
                    a=a.replace(";P","");
                   ssid=a;
                }
                if(i==5){
                    a=a.replace(";;","");
                    password=a;
                }
            }
            resultView.setText("WIFI TYPE:"+type+"\nSSID:"+ssid+"\nPassword:"+password);
            displayedType = true;
        }
        // Only text matching none of the prefixes gets the search button.
        if (!displayedType)
        	searchButton.setVisibility(View.VISIBLE);
    }
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr__result);
        // The task's onPostExecute runs on the main thread after onCreate has returned, so
        // interstitialAd is assigned before showAd can reach it. new String[0] is needed because
        // AdDelayTask casts its params to String[].
        new AdDelayTask(this).execute(new String[0]);
//google mobile code to prepare advertisement
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        AdView adView = (AdView) this.findViewById(R.id.adviewqr);
                adView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        resultView=(TextView)findViewById(R.id.textView);
        //lock activity in portrailt mode
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //Find buttons for telephone, email, sms, location, website and wifi
        callButton = (ImageButton)findViewById(R.id.rescall);
        mailButton = (ImageButton)findViewById(R.id.resmail);
        smsButton = (ImageButton)findViewById(R.id.ressms);
        locateButton = (ImageButton)findViewById(R.id.reslocate);
        websiteButton = (ImageButton)findViewById(R.id.website);
        wifiButton = (ImageButton)findViewById(R.id.reswifi);
        searchButton = (ImageButton)findViewById(R.id.googlesearch);

        // Every button starts hidden, and displayResult makes visible only those that fit the
        // message.
        callButton.setVisibility(View.INVISIBLE);
        mailButton.setVisibility(View.INVISIBLE);
        smsButton.setVisibility(View.INVISIBLE);
        locateButton.setVisibility(View.INVISIBLE);
        websiteButton.setVisibility(View.INVISIBLE);
        wifiButton.setVisibility(View.INVISIBLE);
        searchButton.setVisibility(View.INVISIBLE);
//Field QR initialized
        String fieldQR = getIntent().getStringExtra("COM.QR.GPB.QRSCANNERANDGENERATOR.MESSAGE_KEY");
        message=fieldQR;
        resultView.setText(fieldQR);
        displayResult();
    }

    //When search_output is called a button is clicked
    //Different tasks happen as per type of QR code
    public void search_output(View view)
    {
        //Check whether the message is a web url
        //try to open url in default browser
        boolean displayedType = false;
        //for website
        if(message.toLowerCase().startsWith("http://") ||
                message.toLowerCase().startsWith("https://") ||
                message.toLowerCase().startsWith("www."))
        {
            //Code to open url in browser
            showAd(0);
            String url=message;
            if(message.startsWith("http://")){
                String secureUrl="https://"+message;
            }
            if(url.startsWith("www.")){
                url="https://"+url;
            }
            Intent i=new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
            displayedType = true;
        }
        //If QR code is a contact message it will access phone
        if(message.toLowerCase().startsWith("tel:")){
        	//Code to show dialer
            showAd(0);
            // The whole "tel:..." text is already a dial URI, so it is parsed unchanged.
            String number=message;
            Intent i=new Intent(Intent.ACTION_DIAL);
            i.setData(Uri.parse(number));

            startActivity(i);

            displayedType = true;
        }
        //If the QR code is a sms message it will access the sms messaging feature
        if(message.toLowerCase().startsWith("smsto:")){
        	//Code to show sms
            showAd(0);
            String messageAdd ="";
            String messagebd="";
            String[] arr = new String[5];
            int i=0;
        	
            for(String a:message.split(":", 3)){
                arr[i++]=a;
            }
        	
        	messageAdd=arr[1];
        	messagebd=arr[2];

            // The number goes in an "sms:" URI and the text in the "sms_body" extra. The same
            // three-part split applies as in displayResult.
            Intent sendIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + messageAdd));
            sendIntent.putExtra("sms_body", messagebd);
            startActivity(sendIntent);
            displayedType = true;
		}
        
       if(message.startsWith("geo:"))
       {//Code to show map app
           showAd(0);
           String lat = "";
           String lon = "";
           String position = "";


               message.trim();
               String[] splitString = message.split("[ , ?q= ]+");

               for (int i = 0; i < splitString.length; i++) {
                   System.out.println(" " + splitString[i]);
                   if(splitString[i].startsWith(" geo:"))
                   {
                       lat = splitString[i].substring(4);
                   }
               }

               lat = (splitString[0].substring(4));
               lon = splitString[1];
               position=splitString.length>2 ? splitString[2] : "";

               String webaddress = "https://maps.google.com?q="+lat+","+lon;
           Intent i = new Intent(Intent.ACTION_VIEW);
               i.setData(Uri.parse(webaddress));

               startActivity(i);
               displayedType = true;

        }
        
        if(message.toLowerCase().startsWith("wifi:")){
        	//Code for access wifi setting
            int i=0;
            String type="";
            String ssid="";
            String password="";
            for(String a:message.split(":", 5)){
                i++;
                if(i==3){
                    a=a.replace(";S","");
                    type=a;
                }
                if(i==4){
                    a=a.replace(";P","");
                   ssid=a;
                }
                if(i==5){
                    a=a.replace(";;","");
                    password=a;
                }
            }

            WifiConfiguration wfc = new WifiConfiguration();

            // WifiConfiguration takes an ASCII SSID or key wrapped in double quotes, so Home
            // becomes "\"Home\"".
            wfc.SSID = "\"".concat(ssid).concat("\"");
            // This is set for every type, so WEP networks also carry this key; nopass clears it.
            wfc.preSharedKey= "\""+password+"\"";           //For ASCII chars


            if (type.equalsIgnoreCase("WPA")) {
                wfc.preSharedKey = "\""+password+"\"";
            }

            if (type.equalsIgnoreCase("WEP")) {
                    wfc.wepKeys[0] = "\"" + password + "\"";
                    wfc.wepTxKeyIndex = 0;
                    wfc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                    wfc.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40);
                }

            if (type.equalsIgnoreCase("nopass")) {
                    wfc.preSharedKey = null;
                    wfc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                }

            // addNetwork's result is not kept, and the new entry is found again below by its
            // quoted SSID.
            WifiManager wfm = (WifiManager) getSystemService(WIFI_SERVICE);
            wfm.setWifiEnabled(true);
            wfm.addNetwork(wfc);

            List<WifiConfiguration> list = wfm.getConfiguredNetworks();
            // Connects to the first configured network whose SSID matches. With no match, or no list
            // while Wi-Fi is still being enabled, only the toast follows.
            if (list != null)
            for( WifiConfiguration wc : list ){
                if(wc.SSID != null && wc.SSID.equals("\""+ssid+"\"")){
                    int netId = wc.networkId;

                wfm.disconnect();
                wfm.enableNetwork(netId, true);
                wfm.reconnect();

                    break;
                }
            }
            Toast.makeText(this,"Connecting...",Toast.LENGTH_LONG).show();
            showAd(0);
            displayedType = true;

        }
        if(message.toLowerCase().startsWith("matmsg:to")){
            int i=0;
            String email="";
            String subject="";
            String body="";
            for(String a:message.split(":", 5)){
                i++;
                if(i==3){
                    a=a.replace("SUB","").replace(";","");
                    email=a;
                }
                if(i==4){
                    a=a.replace(";BODY","");
                    subject=a;
                }
                if(i==5){
                    a=a.replace(";","");
                    body=a;
                }
            }
            showAd(0);


            // The chooser lists apps for the message/rfc822 type. If none exists,
            // ActivityNotFoundException turns into a toast instead of leaving this activity.
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("message/rfc822");
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { email});  // email
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);  // subject
            emailIntent.putExtra(Intent.EXTRA_TEXT, body);  // body-text

            try {
                startActivity(Intent.createChooser(emailIntent, "Send mail.."));
                Toast.makeText(this,"Email...",Toast.LENGTH_LONG).show();
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(this,"no email client installed",Toast.LENGTH_LONG).show();                // No email client
            }
            displayedType = true;
        }
        if(!displayedType){
             showAd(0);
            String url = "https://www.google.com/";
            String fragment = "#q=";
            String webaddress = url + fragment + Uri.encode(message);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(webaddress));

            startActivity(i);
            displayedType = true;
        }

    }
}
