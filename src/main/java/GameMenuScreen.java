/*
 * Drives one menu screen whose behaviour is picked by a mode byte given to a constructor. Modes 0
 * and 1 page through help text. Mode 2 registers and mode 3 buys a prop by SMS. Modes 4 and 5 are
 * exit popups, and mode 6 is an animated carousel of nine props. Text modes wrap their text into
 * lines, paginate splits them into pages, and renderBackground pre-draws the current page into an
 * off-screen image when GameUtil.bufferPages is set. handleKey changes page, counters or carousel
 * motion, and drawScreen paints the state that results, so it stays in step with whatever
 * handleKey last changed.
 */
import javax.microedition.io.Connection;
import javax.microedition.io.Connector;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Help pages, SMS registration and purchase pages, exit confirmation and the prop overview.
 */
public final class GameMenuScreen extends BaseScreen
{

	/**
	 * Sets up every mode except 3. Field initialisers such as textWidth run before this body and
	 * after the superclass constructor, so they can already read screenWidth. Modes 2 and 3 get no
	 * default image in renderBackground, and mode 3 has its own constructor.
	 */
	GameMenuScreen(byte screenMode, Image _background){
		textPainter = new TextRenderer();
		confirmState = confirmNone;
		mode = screenMode;
		// hasBackground makes renderBackground keep a caller-supplied image. Without it, the
		// loaded default is dropped after each buffer render and loaded again on the next one.
		if(_background != null){
			hasBackground = true;
			background = _background;
		}

		switch(mode){
			case 0:
				title = "Chơi lô tô";
				// The leading newline becomes an empty first wrapped line, which pushes the text
				// below the title.
				lines = GameUtil.wrapText((new StringBuffer()).append("\n").append(Settings.rulesA).
						toString(), textWidth);
				// paginate must follow the assignment of lines, and must come before
				// renderBackground, because drawPage reads pageIndex, linesPerPage and pageCount.
				paginate();
				if(GameUtil.bufferPages)
					renderBackground();
				break;

			case 1:
				title = "Trò chơi trên";
				lines = GameUtil.wrapText((new StringBuffer()).append("\n").append(Settings.rulesB).
						toString(), textWidth);
				paginate();
				if(GameUtil.bufferPages){
					renderBackground();
				}
				break;

			case 2:
				title = "Chi phí mà";
				// Appends the sent count and the remaining count, smsLimit minus smsCount, between
				// the three smsTexts pieces; for example, smsCount 2 with smsLimit 7 inserts 2 and
				// then 5.
				message = (new StringBuffer()).append("B\u1ea1n s\u1ebd ch\u1ecdn \u0111\u1ec3 s\u1eed d\u1ee5ng c\u00e1c c\u1eeda h\u00e0ng d\u1ecbch v\u1ee5 MMS y\u00eau c\u1ea7u \u0111\u01b0\u1ee3c cung c\u1ea5p b\u1edfi wapstore.example ph\u00ed c\u1ee7a no\u0301 la\u0300 0\u0111 / ti\u1ebfp t\u1ee5c b\u1ea5m v\u00e0o b\u1eaft \u0111\u1ea7u theo y\u00eau c\u1ea7u s\u1eed d\u1ee5ng d\u1ecbch v\u1ee5, v\u01a1\u0301i 3 Tin nh\u1eafn SMS theo y\u00eau c\u1ea7u, b\u1ea1n c\u00f3 th\u1ec3 m\u1edf t\u1ea5t c\u1ea3 c\u00e1c ch\u1ebf \u0111\u1ed9.").append(smsTexts[0]).append(GameData.smsCount).append(smsTexts[1]).append(Settings.smsLimit-GameData.smsCount).append(smsTexts[2]).toString();


				lines = GameUtil.wrapText((new StringBuffer()).append("\n").append(message).
						toString(), textWidth);
				paginate();
				if(GameUtil.bufferPages){
					renderBackground();
				}
				break;

			case 4:
				// The popup is wrapped at 150 pixels and drawn centred by drawScreen; it has no
				// pages.
				popupText = GameUtil.wrapText("Bạn có chắc chắn bạn muốn truy cập Trò chơi và Thoát khỏi trò chơi?", 150);
				background = GameUtil.loadImage("confirmBG");
				break;

			case 5:
				popupText = GameUtil.wrapText("Thừa nhận rằng rút", 100);
				// Without showConfirm the image is not loaded, and drawScreen paints a black fill
				// behind the text instead.
				if(Settings.showConfirm)
					background = GameUtil.loadImage("confirmBG");
				break;

			case 6:
				// labels, animFiles, tips and offsets each hold nine entries in the same order, so
				// a single selectedIndex or nextIndex value addresses all four together.
				labels = (new String[] {
						"Bom", "Điểm số tăng gấp đôi", "\u0110o\u0301ng b\u0103ng th\u1eddi gian", "Hội Chữ thập đèn flash", "Ánh sáng ", "Qua\u0309 c\u00e2\u0300u l\u01b0\u0309a", "Ngọn lửa ", "Nhắc nhở", "Sắp xếp lại"
				});

				// barAnim plays at the ends of the two star bars each time the sweeping star line
				// reaches the far end.
				barAnim = new StarAnimation("/aniStar.png", "/aniStar.crd");
				starLine = GameUtil.loadImage("starLine");
				lineWidth = starLine.getWidth();
				// The top line starts fully left of the bar, at 24 minus lineWidth, and the bottom
				// line starts at the right end, 214. They then move in opposite directions by 5
				// pixels per frame.
				starPosA = barBounds[0] - lineWidth;
				starPosB = barBounds[1];
				backImage = GameUtil.loadImage("button/back");
				titleImages = new Image[2];
				for(byte index = 0; index < titleImages.length; index++)
					titleImages[index] = GameUtil.loadImage((new StringBuffer()).append("prop/title").append(index).toString());

				images = new Image[3];
				images[0] = GameUtil.loadImage("achieve/rect0");
				// The three image heights are used in drawScreen to stack the three background
				// strips one under another.
				rectHeight0 = images[0].getHeight();
				images[1] = GameUtil.loadImage("prop/rect1");
				rectHeight1 = images[1].getHeight();
				images[2] = GameUtil.loadImage("achieve/rect2");
				handImage = GameUtil.loadImage("prop/hand");
				handHalfWidth = handImage.getWidth() / 2;
				handHeight = handImage.getHeight();
				movingNext = false;
				movingPrev = false;
				selectedIndex = 0;
				nextIndex = 0;
				// currentSlot 2 is the middle of the five iconXs positions. A move slides the
				// current icon out towards slot 0 or slot 4 while the next icon slides in from the
				// other side.
				currentSlot = 2;
				nextSlot = 0;
				animFiles = (new String[][] {				
					{
							"/aniPropBomb.png", "/aniPropBomb.crd"
					}, {
							"/aniPropMore.png", "/aniPropMore.crd"
					}, {
							"/aniPropFrozen.png", "/aniPropFrozen.crd"
					}, {
							"/aniPropCross.png", "/aniPropCross.crd"
					}, {
							"/aniPropSame.png", "/aniPropSame.crd"
					}, {
							"/aniPropFire.png", "/aniPropFire.crd"
					}, {
							"/aniPropStone.png", "/aniPropStone.crd"
					}, {
							"/aniPropTipBuy.png", "/aniPropTipBuy.crd"
					}, {
							"/aniPropRefresh.png", "/aniPropRefresh.crd"
					}
				});

				tips = (new String[] {
					"Bom: la\u0300m n\u00f4\u0309 \u0111\u00e1 qu\u00fd, \u0111\u00e1 kho\u1ea3ng 3 * 3 trong",
					"T\u0103ng g\u1ea5p \u0111\u00f4i \u0111i\u1ec3m: 5 l\u1ea7n \u0111\u1ec3 lo\u1ea1i b\u1ecf s\u1ed1 \u0111i\u1ec3m, \u0111i\u1ec3m s\u1ed1 s\u1ebd t\u0103ng g\u1ea5p \u0111\u00f4i. T\u0103ng g\u1ea5p \u0111\u00f4i s\u1ed1 l\u01b0\u1ee3ng \u0111i\u00ea\u0309m thi\u0300 s\u1ed1 l\u01b0\u1ee3ng \u0111\u1ea1o c\u1ee5 k\u00edch ho\u1ea1t * 2, s\u1ed1 l\u01b0\u1ee3ng l\u00ean \u0111\u1ebfn 3.",
					"\u0110o\u0301ng b\u0103ng trong th\u1eddi gian: th\u1eddi gian \u0111o\u0301ng b\u0103ng trong 3 gi\u00e2y. \u0110\u00f3ng b\u0103ng m\u1ed9t l\u1ea7n n\u1eefa trong th\u1eddi gian k\u00edch ho\u1ea1t, c\u1ed9ng v\u1edbi th\u1eddi gian \u0111\u00f3ng b\u0103ng 3 gi\u00e2y",
					"C\u00e1c flash: lo\u1ea1i b\u1ecf \u0111\u00e1 ho\u1eb7c \u0111\u1ea1o c\u1ee5 \u0111\u00e1 n\u01a1i c\u00e1c h\u00e0ng v\u00e0 c\u1ed9t.",
					"A\u0301nh s\u00e1ng: Ba\u0323n mu\u00f4\u0301n k\u00edch ho\u1ea1t t\u1ea5t c\u1ea3 c\u00e1c m\u00e0u s\u1eafc gi\u00f4\u0301ng  nh\u01b0 c\u00e1c lo\u1ea1i \u0111\u00e1 qu\u00fd .",
					"Qu\u1ea3 c\u1ea7u l\u1eeda: r\u00e2\u0301t ma\u0323nh va\u0300 ba\u0301 \u0111a\u0323o tan \u0111em \u0111i ddos openit r\u00e2\u0301t t\u00f4\u0301t. Hi ^^",
					"Ng\u1ecdn l\u1eeda: nghi\u1ec1n \u0111\u00e1 quy\u0301 tha\u0300nh t\u01b0\u0300ng ma\u0309nh.",
					"M\u1eb9o: Nh\u1ea5n ph\u00edm # s\u1ebd \u0111\u01b0\u1ee3c nh\u1eafc nh\u1edf \u0111\u1ec3 s\u1eed d\u1ee5ng \u0111\u00e1 qu\u00fd.",
					"S\u1eafp x\u1ebfp l\u1ea1i: b\u1ea5m * \u0111\u1ec3 s\u1eed d\u1ee5ng, s\u1eafp x\u1ebfp l\u1ea1i nh\u1eefng vi\u00ean \u0111\u00e1 qu\u00fd."
				});

				// Only the selected prop's animation is loaded here; animNext is created on each
				// key press that starts a move.
				animCurrent = new StarAnimation(animFiles[0][0], animFiles[0][1]);
				animCurrent.setFrame(0);
				// Wrapped at 180 pixels and drawn under the icon only while the carousel is idle.
				tipLines = GameUtil.wrapText(tips[selectedIndex], 180);
				break;
		}
	}

	/**
	 * Builds the mode 3 purchase page. propType is kept as modeArg, which indexes limits (three
	 * entries) and selects the counters in handleKey: 2 uses buyCountA and propCounts[0], any
	 * other value uses buyCountB and propCounts[1].
	 */
	GameMenuScreen(byte screenMode, int propType){
		barAnim = null;
		starLine = null;
		// While smsSent is false, drawPage shows the confirm soft key, and the purchase branches
		// in handleKey are allowed to run.
		smsSent = false;
		
		textPainter = new TextRenderer();
		confirmState = confirmNone;
		mode = 3;
		modeArg = (byte)propType;
		title = "Chi phí mà";

		// One of two texts is chosen by whether modeArg is 1, and the same sent and remaining SMS
		// counts as in mode 2 are then appended.
		message2 = (new StringBuffer()).append("B\u1ea1n s\u1ebd ch\u1ecdn \u0111\u1ec3 s\u1eed d\u1ee5ng c\u00e1c c\u1eeda h\u00e0ng d\u1ecbch v\u1ee5 MMS y\u00eau c\u1ea7u \u0111\u01b0\u1ee3c cung c\u1ea5p b\u1edfi wapstore.example ph\u00ed c\u1ee7a no\u0301 la\u0300 0\u0111 / ti\u1ebfp t\u1ee5c b\u1ea5m v\u00e0o b\u1eaft \u0111\u1ea7u theo y\u00eau c\u1ea7u s\u1eed d\u1ee5ng d\u1ecbch v\u1ee5 ").append(modeArg!=1?"\n\u77ed\u4fe1\u70b9\u64ad1\u6b21\uff0c\u53ea\u97003\u5143\uff0c\u83b7\u5f97\u91cd\u6392\u9053\u5177\uff0c\u83b7\u8d6030\u4e2a \uff01 ":"\n\u77ed\u4fe1\u70b9\u64ad1\u6b21\uff0c\u53ea\u97003\u5143\uff0c\u83b7\u5f97\u63d0\u793a\u9053\u5177\uff0c\u83b7\u8d6030\u4e2a \uff01 ").append("Gửi tin nhắn văn bản?").append("\n").append("\n\u672c\u4ea7\u54c1\u8ba1\u8d39\u4e0a\u9650\u4e3a21\u5143\uff0c\u53d1\u90017\u6761\u4fe1\u606f\u540e\uff0c\u6b64\u6b3e\u4ea7\u54c1\u5c06\u6c38\u4e45\u514d\u8d39\uff01").append(smsTexts[0]).append(GameData.smsCount).append(smsTexts[1]).append(Settings.smsLimit-GameData.smsCount).append(smsTexts[2]).toString();

		lines = GameUtil.wrapText((new StringBuffer()).append("\n").append(message2).
				toString(), textWidth);
		paginate();
		if(GameUtil.bufferPages)
			renderBackground();
	}

	/**
	 * Opens an sms: URL built from Settings.smsAddress, creates a text message with
	 * Settings.smsText, and sends it. Returns true only when the send raised no exception and the
	 * later close also succeeded; any exception makes it return false.
	 */
	private static boolean sendSms(){
		System.out.println("Vào tin nhắn được gửi");

		boolean flag = true;
		Connection conn = null;
		try
		{
			String s = (new StringBuffer()).append("sms://").append(Settings.smsAddress).toString();
			System.out.println(s);
			MessageConnection messageConn = (MessageConnection)Connector.open(s);
			// The connection is kept outside the try so that the finally block closes it even when
			// newMessage or send throws.
			conn = messageConn;
			TextMessage textmessage = (TextMessage)messageConn.newMessage("text");
			textmessage.setAddress(s);
			textmessage.setPayloadText(Settings.smsText);
			messageConn.send(textmessage);
			System.out.println((new StringBuffer()).append("address===>").append(s).toString());
			System.out.println((new StringBuffer()).append("sms====>").append(
					Settings.smsText).toString());
		}catch(Exception exception){
			flag = false;
			System.out.println("Gửi tin nhắn SMS thất bại");
		}finally{
			if(conn != null){
				try{
					conn.close();
				}catch(Exception closeError){

					System.out.println("smsconn.close() error!!!");
					// A failed close turns the result into false even when the message was already
					// sent, so callers do not count that attempt.
					return false;
				}
			}
		}
		return flag;
	}

	/**
	 * Rebuilds the full-screen off-screen image for the current page, and drawScreen then only
	 * copies it. It must be called again after every change to pageIndex or lines, or the stale
	 * page stays on screen.
	 */
	private void renderBackground(){
		if(buffer != null)
			buffer = null;
		// Loads a default image for each mode that has one. Modes 2 and 3 have none and fall
		// through to the solid colour fill.
		if(background == null)
			switch(mode){
				case 0: 
				case 1: 
					background = GameUtil.loadImage("common/commonBack1");
					break;
				case 4: 
				case 5: 
					background = GameUtil.loadImage("confirmBG");
					break;
			}
		// A new image is allocated on every call, and the reference to the previous buffer is
		// already cleared above.
		buffer = Image.createImage(screenWidth, screenHeight);
		bufferGraphics = buffer.getGraphics();
		if(background == null){
			bufferGraphics.setColor(0x0095fd);
			bufferGraphics.fillRect(0, 0, screenWidth, screenHeight);
			System.out.println("Scraper cuối");
		} else{
			bufferGraphics.drawImage(background, 0, 0, 0);
		}
		// Clearing the image here also keeps drawPage from drawing it a second time over the
		// buffer.
		if(!hasBackground)
			background = null;
		drawPage(bufferGraphics);
	}

	/**
	 * Resets to the first page and computes linesPerPage and pageCount from the screen height. For
	 * example, with a screenHeight of 320 and a fontHeight of 14 the line step is 16. That gives
	 * (320 - 48) / 16 = 17 lines per page, and 40 lines then fill 3 pages.
	 */
	private void paginate(){
		pageIndex = 0;
		int i = lines.length;
		// Three line steps are held back from the page body for the title at the top and the page
		// label at the bottom.
		linesPerPage = (screenHeight - 3 * (GameUtil.fontHeight + 2)) / (GameUtil.fontHeight + 2);
		if(linesPerPage == 0)
		{
			pageCount = 0;
			return;
		}
		pageCount = (byte)(i / linesPerPage);
		// A partly filled last page still counts: 40 lines over 17 per page gives 2 full pages
		// plus 1.
		if(i % linesPerPage != 0)
			pageCount++;
	}

	/**
	 * Only keyReleased is tested. Key 6 is back, and key 5 is confirm, with the two swapped when
	 * Settings.swapSoftKeys is set. Keys 9, 0, 2 and 11 go to the previous page or prop, and keys
	 * 1, 15, 3 and 13 go to the next one.
	 */
	public final void handleKey(int keyPressed, int keyReleased, int gameKey)
	{
	    switch(this.mode)
	    {
	    case 0: 
	    case 1: 
	      // The back soft key clears active and skips the page handling below.
	      if (((!Settings.swapSoftKeys) && (GameUtil.keyPressed(keyReleased, 6))) || ((Settings.swapSoftKeys) && (GameUtil.keyPressed(keyReleased, 5)))) {
	        this.active = false;
	      }
	      if (!this.active) {
	        break;
	      }
	      if ((!GameUtil.keyPressed(keyReleased, 9)) && (!GameUtil.keyPressed(keyReleased, 0)) && (!GameUtil.keyPressed(keyReleased, 2)) && (!GameUtil.keyPressed(keyReleased, 11)))
	      {
	        // No paging key was released, so the state is left unchanged.
	        if ((!GameUtil.keyPressed(keyReleased, 1)) && (!GameUtil.keyPressed(keyReleased, 15)) && (!GameUtil.keyPressed(keyReleased, 3)) && (!GameUtil.keyPressed(keyReleased, 13))) {
	          break;
	        }
	        this.pageIndex += 1;
	        if (this.pageIndex > this.pageCount - 1)
	        {
	          // At the last page the index is clamped and the method returns, so no re-render
	          // happens when the page did not change.
	          this.pageIndex = (this.pageCount - 1);
	          return;
	        }
	        if (!GameUtil.bufferPages) {
	          break;
	        }
	        // The buffer is rebuilt only after a real page change.
	        renderBackground();
	        return;
	      }
	      // Moving back from page 0 is clamped to 0 without a redraw.
	      this.pageIndex -= 1;
	      if (this.pageIndex < 0)
	      {
	        this.pageIndex = 0;
	        return;
	      }
	      if (GameUtil.bufferPages) {
	        renderBackground();
	      }
	      

	      break;
	    case 2: 
	    case 3: 
	      if (((!Settings.swapSoftKeys) && (GameUtil.keyPressed(keyReleased, 6))) || ((Settings.swapSoftKeys) && (GameUtil.keyPressed(keyReleased, 5))))
	      {
	        // On leaving a purchase page, a counter that has reached its limit of 1 is reset to 0
	        // and saved, so the next visit can buy again. Counters below the limit are left as
	        // they are.
	        if (this.mode == 3) {
	          if (this.modeArg == 2)
	          {
	            if (GameData.buyCountA == this.limits[this.modeArg]) {
	              GameData.buyCountA = 0;
	              GameData.saveCounts();
	            }
	          }
	          else if ((this.modeArg == 1) && (GameData.buyCountB == this.limits[this.modeArg])) {
	            GameData.buyCountB = 0;
	            GameData.saveCounts();
	          }
	        }
	        this.active = false;
	      }
	      if (!this.active) {
	        break;
	      }
	      if ((!GameUtil.keyPressed(keyReleased, 9)) && (!GameUtil.keyPressed(keyReleased, 0)) && (!GameUtil.keyPressed(keyReleased, 2)) && (!GameUtil.keyPressed(keyReleased, 11)))
	      {
	        if ((!GameUtil.keyPressed(keyReleased, 1)) && (!GameUtil.keyPressed(keyReleased, 15)) && (!GameUtil.keyPressed(keyReleased, 3)) && (!GameUtil.keyPressed(keyReleased, 13))) {
	          // Confirm soft key in modes 2 and 3; both cases return, so the paging code below is
	          // not reached.
	          if (((!Settings.swapSoftKeys) && (GameUtil.keyPressed(keyReleased, 5))) || ((Settings.swapSoftKeys) && (GameUtil.keyPressed(keyReleased, 6))))
	          {
	            // confirm soft key: register or buy a prop by SMS
	            switch (this.mode)
	            {
	            case 2:
	              // Registration runs only while registerCount is below limits[0], which is 1.
	              // After that, only the already-done message is shown.
	              if (GameData.registerCount < this.limits[0])
	              {
	                // past the SMS cap no further message is needed
	                boolean overLimit = false;
	                // overLimit is true only when the cap is enabled and smsCount is already above
	                // smsLimit. In that case no SMS is sent and the counters stay put, but the
	                // success branch still runs.
	                if ((Settings.smsCapEnabled) && (GameData.smsCount > Settings.smsLimit)) {
	                  overLimit = true;
	                }
	                // A failed send only logs, and the page keeps its previous text.
	                if ((!overLimit) && (!sendSms()))
	                {
	                  System.out.println("\u0110\u0103ng k\u00fd kh\u00f4ng th\u00e0nh c\u00f4ng");
	                }
	                else
	                {
	                  if (!overLimit)
	                  {
	                    GameData.registerCount++;
	                    GameData.smsCount++;
	                    GameData.saveCounts();
	                  }
	                  if (overLimit) {
	                    this.message = "B\u1ea1n s\u1ebd ch\u1ecdn \u0111\u1ec3 s\u1eed d\u1ee5ng c\u00e1c c\u1eeda h\u00e0ng d\u1ecbch v\u1ee5 MMS y\u00eau c\u1ea7u \u0111\u01b0\u1ee3c cung c\u1ea5p b\u1edfi wapstore.example ph\u00ed c\u1ee7a no\u0301 la\u0300 0\u0111 / ti\u1ebfp t\u1ee5c b\u1ea5m v\u00e0o b\u1eaft \u0111\u1ea7u theo y\u00eau c\u1ea7u s\u1eed d\u1ee5ng d\u1ecbch v\u1ee5.";
	                  } else {
	                    // The success text is built from resultTexts 0, 3 and 5.
	                    this.message = new StringBuffer(String.valueOf(this.resultTexts[0])).append(this.resultTexts[3]).append(this.resultTexts[5]).toString();
	                  }
	                  this.lines = GameUtil.wrapText(new StringBuffer("\n").append(this.message).toString(), this.textWidth);
	                  paginate();
	                }
	              }
	              else
	              {
	                // Registration is already done, so only the message is built from resultTexts
	                // and no SMS is sent.
	                this.message = new StringBuffer(String.valueOf(this.resultTexts[2])).append(this.resultTexts[0]).append(this.resultTexts[3])
	                    .append(this.resultTexts[5]).append(this.resultTexts[4]).append(this.resultTexts[0]).append(this.resultTexts[5]).toString();
	                this.lines = GameUtil.wrapText(new StringBuffer("\n").append(this.message).toString(), this.textWidth);
	                paginate();
	              }
	              // The re-render is needed because lines and the page count were just replaced.
	              if (GameUtil.bufferPages) {
	                renderBackground();
	              }
	              return;
	            case 3:
	              {
	                boolean overLimit = false;
	                if ((Settings.smsCapEnabled) && (GameData.smsCount > Settings.smsLimit)) {
	                  overLimit = true;
	                }
	                // The modeArg 2 branch uses buyCountA and propCounts[0] and returns at its
	                // end; the code after it handles every other modeArg with buyCountB and
	                // propCounts[1].
	                if (this.modeArg == 2)
	                {
	                  // smsSent blocks further purchases on this screen once the limit message has
	                  // been shown.
	                  if ((GameData.buyCountA < this.limits[this.modeArg]) && (!this.smsSent))
	                  {
	                    // Unlike the other purchase branch, a failed send here is not logged; it
	                    // only skips the reward.
	                    if ((overLimit) || (sendSms()))
	                    {
	                      if (!overLimit)
	                      {
	                        GameData.smsCount++;
	                        GameData.buyCountA++;
	                        GameData.saveCounts();
	                      }
	                      // Each purchase adds 30 of the prop, capped at 99; for example, 80 + 30
	                      // = 110 is stored as 99.
	                      GameData.propCounts[0] += 30;
	                      if (GameData.propCounts[0] > 99) {
	                        GameData.propCounts[0] = 99;
	                      }
	                      GameData.saveProps();
	                      if (overLimit)
	                      {
	                        this.message2 = "B\u1ea1n s\u1ebd ch\u1ecdn \u0111\u1ec3 s\u1eed d\u1ee5ng c\u00e1c c\u1eeda h\u00e0ng d\u1ecbch v\u1ee5 MMS y\u00eau c\u1ea7u \u0111\u01b0\u1ee3c cung c\u1ea5p b\u1edfi wapstore.example phi\u0301 di\u0323ch vu\u0323 la\u0300 0\u0111 / ti\u1ebfp t\u1ee5c b\u1ea5m v\u00e0o b\u1eaft \u0111\u1ea7u theo y\u00eau c\u1ea7u s\u1eed d\u1ee5ng d\u1ecbch v\u1ee5.";
	                      }
	                      else
	                      {
	                        if (GameData.buyCountA < this.limits[this.modeArg]) {
	                          this.message2 = new StringBuffer(String.valueOf(this.resultTexts[1])).append(this.resultTexts[3])
	                              .append(this.resultTexts[5]).toString();
	                        } else {
	                          this.message2 = new StringBuffer("B\u1ea1n s\u1ebd ch\u1ecdn \u0111\u1ec3 s\u1eed d\u1ee5ng c\u00e1c c\u1eeda h\u00e0ng d\u1ecbch v\u1ee5 MMS y\u00eau c\u1ea7u \u0111\u01b0\u1ee3c cung c\u1ea5p b\u1edfi wapstore.example phi\u0301 di\u0323ch vu\u0323 la\u0300 0\u0111 / ti\u1ebfp t\u1ee5c b\u1ea5m v\u00e0o b\u1eaft \u0111\u1ea7u theo y\u00eau c\u1ea7u s\u1eed d\u1ee5ng d\u1ecbch v\u1ee5.")
	                              .append(this.smsTexts[0]).append(GameData.smsCount).append(this.smsTexts[1])
	                              .append(Settings.smsLimit - GameData.smsCount).append(this.smsTexts[2]).toString();
	                        }
	                        this.message2 = new StringBuffer(String.valueOf(this.resultTexts[1])).append(this.resultTexts[3])
	                            .append(this.resultTexts[5]).toString();
	                      }
	                      // The page shows whichever text was assigned to message2 last in the
	                      // branch above.
	                      this.lines = GameUtil.wrapText(new StringBuffer("\n").append(this.message2).toString(), this.textWidth);
	                      paginate();
	                    }
	                    // With the cap off and a limit of 1, the first successful buy raises
	                    // buyCountA from 0 to 1. That matches here at once, so the already-have
	                    // text replaces the success text, and smsSent hides the confirm key.
	                    if ((!Settings.smsCapEnabled) && (GameData.buyCountA == this.limits[this.modeArg]))
	                    {
	                      this.message2 = new StringBuffer(String.valueOf(this.resultTexts[2])).append(this.resultTexts[1]).append(this.resultTexts[3])
	                          .append(this.resultTexts[5]).toString();
	                      this.lines = GameUtil.wrapText(new StringBuffer("\n").append(this.message2).toString(), this.textWidth);
	                      paginate();
	                      this.smsSent = true;
	                    }
	                  }
	                  if (GameUtil.bufferPages) {
	                    renderBackground();
	                  }
	                  return;
	                }
	                // Same flow as the branch above, but it adds to propCounts[1] and counts in
	                // buyCountB. It runs for every modeArg other than 2.
	                if ((GameData.buyCountB < this.limits[this.modeArg]) && (!this.smsSent))
	                {
	                  if ((!overLimit) && (!sendSms()))
	                  {
	                    System.out.println("send mes failed");
	                  }
	                  else
	                  {
	                    if (!overLimit)
	                    {
	                      GameData.smsCount++;
	                      GameData.buyCountB++;
	                      GameData.saveCounts();
	                    }
	                    // Capped at 99, as in the other branch.
	                    GameData.propCounts[1] += 30;
	                    if (GameData.propCounts[1] > 99) {
	                      GameData.propCounts[1] = 99;
	                    }
	                    GameData.saveProps();
	                    if (overLimit)
	                    {
	                      this.message2 = "B\u1ea1n s\u1ebd ch\u1ecdn \u0111\u1ec3 s\u1eed d\u1ee5ng c\u00e1c c\u1eeda h\u00e0ng d\u1ecbch v\u1ee5 MMS y\u00eau c\u1ea7u \u0111\u01b0\u1ee3c cung c\u1ea5p b\u1edfi wapstore.example phi\u0301 di\u0323ch vu\u0323 la\u0300 0\u0111 / ti\u1ebfp t\u1ee5c b\u1ea5m v\u00e0o b\u1eaft \u0111\u1ea7u theo y\u00eau c\u1ea7u s\u1eed d\u1ee5ng d\u1ecbch v\u1ee5.";
	                    }
	                    else
	                    {
	                      if (GameData.buyCountB < this.limits[this.modeArg]) {
	                        this.message2 = new StringBuffer(String.valueOf(this.resultTexts[1])).append(this.resultTexts[3])
	                            .append(this.resultTexts[5]).toString();
	                      } else {
	                        this.message2 = new StringBuffer("B\u1ea1n s\u1ebd ch\u1ecdn \u0111\u1ec3 s\u1eed d\u1ee5ng c\u00e1c c\u1eeda h\u00e0ng d\u1ecbch v\u1ee5 MMS y\u00eau c\u1ea7u \u0111\u01b0\u1ee3c cung c\u1ea5p b\u1edfi wapstore.example phi\u0301 di\u0323ch vu\u0323 la\u0300 0\u0111 / ti\u1ebfp t\u1ee5c b\u1ea5m v\u00e0o b\u1eaft \u0111\u1ea7u theo y\u00eau c\u1ea7u s\u1eed d\u1ee5ng d\u1ecbch v\u1ee5.")
	                            .append(this.smsTexts[0]).append(GameData.smsCount).append(this.smsTexts[1])
	                            .append(Settings.smsLimit - GameData.smsCount).append(this.smsTexts[2]).toString();
	                      }
	                      this.message2 = new StringBuffer(String.valueOf(this.resultTexts[1])).append(this.resultTexts[3]).append(this.resultTexts[5])
	                          .toString();
	                    }
	                    this.lines = GameUtil.wrapText(new StringBuffer("\n").append(this.message2).toString(), this.textWidth);
	                    paginate();
	                  }
	                  // Reaching the limit with the cap off ends purchasing on this screen, as in
	                  // the other branch.
	                  if ((!Settings.smsCapEnabled) && (GameData.buyCountB == this.limits[this.modeArg]))
	                  {
	                    this.message2 = new StringBuffer(String.valueOf(this.resultTexts[2])).append(this.resultTexts[1]).append(this.resultTexts[3])
	                        .append(this.resultTexts[5]).toString();
	                    this.lines = GameUtil.wrapText(new StringBuffer("\n").append(this.message2).toString(), this.textWidth);
	                    paginate();
	                    this.smsSent = true;
	                  }
	                }
	                if (GameUtil.bufferPages) {
	                  renderBackground();
	                }
	                return;
	              }
	            }
	            return;
	          }
	          break;
	        }
	        // Paging in modes 2 and 3 follows the same clamping and re-render rules as in modes 0
	        // and 1.
	        this.pageIndex += 1;
	        if (this.pageIndex > this.pageCount - 1)
	        {
	          this.pageIndex = (this.pageCount - 1);
	          return;
	        }
	        if (!GameUtil.bufferPages) {
	          break;
	        }
	        renderBackground();
	        return;
	      }
	      this.pageIndex -= 1;
	      if (this.pageIndex < 0)
	      {
	        this.pageIndex = 0;
	        return;
	      }
	      if (GameUtil.bufferPages) {
	        renderBackground();
	      }
	      

	      break;
	    case 4: 
	      if (((!Settings.swapSoftKeys) && (GameUtil.keyPressed(keyReleased, 5))) || ((Settings.swapSoftKeys) && (GameUtil.keyPressed(keyReleased, 6))))
	      {
	        // Confirm opens Settings.storeUrl and then exits the application.
	        Run.openUrl(Settings.storeUrl);
	        Run.exitApp();
	        return;
	      }
	      if (((!Settings.swapSoftKeys) && (GameUtil.keyPressed(keyReleased, 6))) || ((Settings.swapSoftKeys) && (GameUtil.keyPressed(keyReleased, 5))))
	      {
	        this.active = false;
	        return;
	      }
	      

	      break;
	    case 5: 
	      // Without showConfirm, confirm exits at once and back clears active.
	      if (!Settings.showConfirm)
	      {
	        if (((!Settings.swapSoftKeys) && (GameUtil.keyPressed(keyReleased, 5))) || ((Settings.swapSoftKeys) && (GameUtil.keyPressed(keyReleased, 6))))
	        {
	          Run.exitApp();
	          return;
	        }
	        if (((!Settings.swapSoftKeys) && (GameUtil.keyPressed(keyReleased, 6))) || ((Settings.swapSoftKeys) && (GameUtil.keyPressed(keyReleased, 5))))
	        {
	          this.active = false;
	          return;
	        }
	        break;
	      }
	      if (((!Settings.swapSoftKeys) && (GameUtil.keyPressed(keyReleased, 5))) || ((Settings.swapSoftKeys) && (GameUtil.keyPressed(keyReleased, 6))))
	      {
	        // With showConfirm, exiting takes two steps. The first confirm moves to confirmOk and
	        // swaps in the second popup text, and the next confirm opens Settings.siteUrl and then
	        // exits.
	        if (this.confirmState == this.confirmNone)
	        {
	          this.confirmState = this.confirmOk;
	          this.popupText = GameUtil.wrapText("Th\u1ebf gi\u1edbi game mobile www.gameworld.example", 150);

	          return;
	        }
	        if (this.confirmState == this.confirmOk)
	        {
	          Run.openUrl(Settings.siteUrl);
	          Run.exitApp();

	          return;
	        }
	      }
	      else if (((!Settings.swapSoftKeys) && (GameUtil.keyPressed(keyReleased, 6))) || ((Settings.swapSoftKeys) && (GameUtil.keyPressed(keyReleased, 5))))
	      {
	        // In the first step back just clears active; in the confirmOk step back exits without
	        // opening the URL.
	        if (this.confirmState == this.confirmNone)
	        {
	          this.active = false;
	          return;
	        }
	        if (this.confirmState != this.confirmOk) {
	          break;
	        }
	        Run.exitApp();
	        


	        break;
	      }
	      break;
	    case 6: 
	      // Starts a move to the previous prop. nextIndex wraps from 0 to 8, and the incoming icon
	      // enters at slot 0, the left end.
	      if ((GameUtil.keyPressed(keyReleased, 9)) || (GameUtil.keyPressed(keyReleased, 0)) || (GameUtil.keyPressed(keyReleased, 2)) || (GameUtil.keyPressed(keyReleased, 11)))
	      {
	        this.movingPrev = true;
	        this.nextIndex = ((byte)(this.selectedIndex - 1));
	        if (this.nextIndex < 0) {
	          this.nextIndex = ((byte)(this.animFiles.length - 1));
	        }
	        this.tipLines = GameUtil.wrapText(this.tips[this.nextIndex], 180);
	        this.animNext = new StarAnimation(this.animFiles[this.nextIndex][0], this.animFiles[this.nextIndex][1]);
	        this.animNext.setFrame(0);
	        this.nextSlot = 0;
	        return;
	      }
	      if ((GameUtil.keyPressed(keyReleased, 1)) || (GameUtil.keyPressed(keyReleased, 15)) || (GameUtil.keyPressed(keyReleased, 3)) || (GameUtil.keyPressed(keyReleased, 13)))
	      {
	        this.movingNext = true;
	        this.nextIndex = ((byte)(this.selectedIndex + 1));
	        // Starts a move to the next prop. nextIndex wraps from 8 to 0, and the incoming icon
	        // enters at slot 4, the right end.
	        if (this.nextIndex > 8) {
	          this.nextIndex = 0;
	        }
	        this.tipLines = GameUtil.wrapText(this.tips[this.nextIndex], 180);
	        this.animNext = new StarAnimation(this.animFiles[this.nextIndex][0], this.animFiles[this.nextIndex][1]);
	        this.animNext.setFrame(0);
	        this.nextSlot = 4;
	        return;
	      }
	      if (((!Settings.swapSoftKeys) && (GameUtil.keyPressed(keyReleased, 6))) || ((Settings.swapSoftKeys) && (GameUtil.keyPressed(keyReleased, 5)))) {
	        this.active = false;
	      }
	    }
	  }

	/**
	 * Draws one page of wrapped text: only lines from pageIndex * linesPerPage up to one page
	 * further are passed to the renderer. It is used both for the off-screen buffer and for direct
	 * drawing.
	 */
	private void drawPage(Graphics tempGraphics)
	{
		tempGraphics.setFont(GameUtil.font);
		if(background != null)
			tempGraphics.drawImage(background, 0, 0, 0);
		tempGraphics.setColor(0xffffff);
		// Subtraction binds tighter than the shift, so the x value is (screenWidth minus text
		// width) / 2, which centres the title; 20 is TOP|LEFT.
		tempGraphics.drawString(title, screenWidth - GameUtil.stringWidth(title) >> 1, 2, 20);
		textPainter.draw(tempGraphics, lines, 0xffffff, 2, screenWidth / 2, screenHeight / 2 + 2, 3, pageIndex * linesPerPage, pageIndex * linesPerPage + linesPerPage);
		// The label reads as arrows around the page number and the total. For example, pageIndex 1
		// of 3 gives <-2/3->, drawn bottom-centred with anchor 36 (BOTTOM|LEFT).
		pageLabel = (new StringBuffer()).append(arrows[0]).append(pageIndex + 1).append(arrows[1]).append(pageCount).
			append(arrows[2]).toString();
		tempGraphics.drawString(pageLabel, screenWidth - GameUtil.stringWidth(pageLabel) >> 1, screenHeight - 2, 36);
		// Soft key variant 0, with a confirm option, is drawn only while an SMS action is still
		// possible on a mode 2 or 3 page.
		if((mode == 3 || mode == 2) && !smsSent)
			GameUtil.drawSoftKeys(tempGraphics, (byte)0);
		else
			GameUtil.drawSoftKeys(tempGraphics);
	}

	/**
	 * Paints the current mode. In mode 6 it also advances the star bars, the hand wobble and the
	 * carousel by one step per call, so their speed follows the paint rate.
	 */
	public final void drawScreen(Graphics g)
	{
		g.setColor(0xffffff);
		switch(mode)
		{
		case 0: 
		case 1: 
			// With buffering, the page was pre-rendered by renderBackground, and only the image is
			// copied here.
			if(GameUtil.bufferPages)
				g.drawImage(buffer, 0, 0, 0);
			else
				drawPage(g);
			break;

		case 2: 
		case 3: 
			if(GameUtil.bufferPages)
				g.drawImage(buffer, 0, 0, 0);
			else
				drawPage(g);
			break;

		case 4: 
			g.drawImage(background, 0, 0, 0);
			textPainter.draw(g, popupText, 0xffffff, 5, screenWidth >> 1, screenHeight >> 1, 3);
			GameUtil.drawSoftKeys(g, (byte)0);
			break;

		case 5: 
			if(Settings.showConfirm)
			{
				g.drawImage(background, 0, 0, 0);
				textPainter.draw(g, popupText, 0xffffff, 5, screenWidth >> 1, screenHeight >> 1, 3);
				// Soft key variant 0 is drawn for the first popup step and variant 1 once
				// confirmState is confirmOk.
				if(confirmState == confirmNone)
					GameUtil.drawSoftKeys(g, (byte)0);
				else
				if(confirmState == confirmOk)
					GameUtil.drawSoftKeys(g, (byte)1);
			} else{
				g.setColor(0);
				g.fillRect(0, 0, screenWidth, screenHeight);
				textPainter.draw(g, popupText, 0xffffff, 5, screenWidth >> 1, screenHeight >> 1, 3);
				GameUtil.drawSoftKeys(g, (byte)0);
			}
			break;

		case 6: 
			g.drawImage(images[0], 0, 0, 0);
			g.drawImage(images[1], 0, rectHeight0, 0);
			g.drawImage(images[2], 0, rectHeight0 + rectHeight1, 0);
			g.drawImage(titleImages[0], positions[2][0], positions[2][1], 0);
			g.drawImage(titleImages[1], positions[3][0], positions[3][1], 0);
			// Each clip is a one-pixel-high strip between x 24 and 214, so only a thin slice of
			// the star line image shows as it slides.
			g.setClip(barBounds[0], 43, barBounds[1] - barBounds[0], 1);
			g.drawImage(starLine, starPosA, 43, 0);
			g.setClip(barBounds[0], 285, barBounds[1] - barBounds[0], 1);
			g.drawImage(starLine, starPosB, 285, 0);
			g.setClip(0, 0, screenWidth, screenHeight);
			// The top line moves right and the bottom line moves left by 5 each frame. Both
			// restart together once the top one reaches 214; for example, with a lineWidth of 40
			// the top line starts at -16 and restarts after 46 frames.
			starPosB -= 5;
			starPosA += 5;
			if(starPosA >= barBounds[1]){
				starPosA = barBounds[0] - lineWidth;
				starPosB = barBounds[1];
			}
			// Once the middle of the top line passes the right end, barAnim restarts at frame 0
			// and plays once at the right end of the top bar and the left end of the bottom bar.
			if(!starReached && starPosA + lineWidth / 2 > barBounds[1]){
				starReached = true;
				barAnim.setFrame(0);
			}
			// Reaching the last frame stops the end animation until the next sweep triggers it
			// again.
			if(barAnim.frame == barAnim.frameCount-1)
				starReached = false;
			if(starReached)
			{
				barAnim.drawFrame(g, barBounds[1], 43);
				barAnim.drawFrame(g, barBounds[0], 285);
				barAnim.advance();
			}
			textPainter.draw(g, labels[selectedIndex], 0xffffff, screenWidth >> 1, 100, 33);
			// The two hands move apart and back by the handOffsets values 1, 1, 2, 2, 3, 3, one
			// step per frame.
			GameUtil.drawHand(g, handImage, 0, positions[1][0] - handOffsets[handFrame], 132, handHalfWidth, handHeight);
			GameUtil.drawHand(g, handImage, 1, positions[1][1] + handOffsets[handFrame], 132, handHalfWidth, handHeight);
			handFrame++;
	        if (this.handFrame > this.handOffsets.length - 1)
	        {
	          this.handFrame = 0;
	        }
	        if ((this.movingPrev) || (this.movingNext))
	        {
	          if (this.movingPrev)
	          {
	            // Moving to the previous prop slides the current icon right. Starting from slot 2,
	            // frames draw it at slots 3 and 4 while the new icon shows at slots 0 and 1. On
	            // the third frame the slot passes 4, the new animation becomes current at slot 2,
	            // and selectedIndex drops by one, wrapping to 8.
	            this.currentSlot += 1;
	            if (this.currentSlot > 4)
	            {
	              this.movingPrev = false;
	              this.currentSlot = 2;
	              this.animCurrent = this.animNext;
	              this.animNext = null;
	              this.selectedIndex -= 1;
	              if (this.selectedIndex < 0) {
	                this.selectedIndex = 8;
	              }
	            }
	            this.animCurrent.drawFrame(g, this.iconXs[this.currentSlot] + this.offsets[this.selectedIndex][0], 120 + this.offsets[this.selectedIndex][1]);
	            if (this.movingPrev)
	            {
	              this.animNext.advance();
	              this.animNext.drawFrame(g, this.iconXs[this.nextSlot] + this.offsets[this.nextIndex][0], 120 + this.offsets[this.nextIndex][1]);
	              this.nextSlot += 1;
	            }
	            this.animCurrent.advance();
	          }
	          else
	          {
	            // Mirror of the move above: the current icon slides left through slots 1 and 0
	            // while the new one enters from slot 4. When the slot drops below 0, selectedIndex
	            // rises by one and wraps to 0.
	            this.currentSlot -= 1;
	            if (this.currentSlot < 0)
	            {
	              this.movingNext = false;
	              this.currentSlot = 2;
	              this.animCurrent = this.animNext;
	              this.animNext = null;
	              this.selectedIndex += 1;
	              if (this.selectedIndex > 8) {
	                this.selectedIndex = 0;
	              }
	            }
	            this.animCurrent.drawFrame(g, this.iconXs[this.currentSlot] + this.offsets[this.selectedIndex][0], 120 + this.offsets[this.selectedIndex][1]);
	            if (this.movingNext)
	            {
	              this.animNext.advance();
	              this.animNext.drawFrame(g, this.iconXs[this.nextSlot] + this.offsets[this.nextIndex][0], 120 + this.offsets[this.nextIndex][1]);
	              this.nextSlot -= 1;
	            }
	          }
	        }
	        else if (this.animCurrent != null)
	        {
	          // When idle, the selected icon animates in the middle slot, shifted by its per-prop
	          // offset, and its tip text is shown.
	          this.animCurrent.drawFrame(g, this.iconXs[this.currentSlot] + this.offsets[this.selectedIndex][0], 120 + this.offsets[this.selectedIndex][1]);
	          this.animCurrent.advance();
	          this.textPainter.draw(g, this.tipLines, 0xffffff, 0, 32, 190, 20);
	        }
	        if (Settings.swapSoftKeys)
	        {
	          // The back button sits at the bottom-left corner (anchor 36) when the soft keys are
	          // swapped, and at the bottom-right corner (anchor 40, BOTTOM|RIGHT) otherwise.
	          g.drawImage(this.backImage, 4, this.screenHeight - 4, 36);
	        }
	        else
	        {
	          g.drawImage(this.backImage, this.screenWidth - 4, this.screenHeight - 4, 40);
	          return;
			}
	    }
	  }

	  /**
	   * Maps a touch point to a command code, or -1 for none. The two soft-key boxes give 2 and 3
	   * in every mode except 6. Points outside both boxes go to GameUtil.touchZone. All bounds are
	   * exclusive, so a touch exactly on an edge misses.
	   */
	  public final int regionAt(int x, int y)
	  {
	    byte command = -1;
	    if ((x > this.hitBoxes[0][0]) && (x < this.hitBoxes[0][1]) && (y > GameUtil.touchZones[0][0]) && (y < GameUtil.touchZones[0][1]))
	    {
	      if (this.mode != 6) {
	        command = 2;
	      }
	    }
	    else if ((x > this.hitBoxes[1][0]) && (x < this.hitBoxes[1][1]) && (y > GameUtil.touchZones[0][0]) && (y < GameUtil.touchZones[0][1]))
	    {
	      if (this.mode != 6) {
	        command = 3;
	      }
	    }
	    else {
	      command = GameUtil.touchZone(x, y);
	    }
	    // In mode 6, a touch with no command is checked against the left arrow box (x 27 to 70)
	    // and the right arrow box (x 180 to 210), both within y 100 to 175.
	    if ((this.mode == 6) && (command == -1))
	    {
	      if ((x > this.hitBoxes[2][0]) && (x < this.hitBoxes[2][1]) && (y > this.hitBoxes[4][0]) && (y < this.hitBoxes[4][1]))
	      {
	        command = 2;
	      }
	      else if ((x > this.hitBoxes[3][0]) && (x < this.hitBoxes[3][1]) && (y > this.hitBoxes[4][0]) && (y < this.hitBoxes[4][1]))
	      {
	        command = 3;
	      }
	    }
	    return command;
	  }

	  /**
	   * Does nothing; every per-frame step of this screen happens in drawScreen.
	   */
	  public final void update() {}

	private Image buffer;
	private Graphics bufferGraphics;
	private byte mode;
	/**
	 * Leaves a 10-pixel margin on each side for wrapped text.
	 */
	private final int textWidth = screenWidth - 20;
	private String lines[];
	private Image background;
	private int pageIndex;
	private int pageCount;
	private int linesPerPage;
	private String title;
	private boolean hasBackground;
	private TextRenderer textPainter;
	private String tips[];
	private String tipLines[];
	private String animFiles[][];
	private StarAnimation animCurrent;
	private StarAnimation animNext;
	private byte selectedIndex;
	private byte nextIndex;
	private byte currentSlot;
	private byte nextSlot;
	private boolean movingPrev;
	private boolean movingNext;
	/**
	 * The five x positions of the carousel slots; index 2 is the resting middle slot.
	 */
	private final int iconXs[] = {
			50, 70, 105, 140, 160
	};
	private String labels[];
	/**
	 * Entry 1 holds the x positions of the left and right hands, and entries 2 and 3 hold the
	 * positions of the two title images.
	 */
	private final int positions[][] = {		
		{
			screenWidth / 2, 76
		}, {
			36, 195
		}, {
			84, 11
		}, {
			33, 51
		}
	};
	private Image images[];
	private Image handImage;
	private int handHalfWidth;
	private int handHeight;
	private int rectHeight0;
	private int rectHeight1;
	private byte handFrame;
	private final byte handOffsets[] = {
		1, 1, 2, 2, 3, 3
	};
	private Image titleImages[];
	private Image backImage;
	/**
	 * A per-prop x and y nudge added to the icon position, in the same order as animFiles.
	 */
	private final int offsets[][] = {				
			{
					0, 0
			}, {
					-5, 0
			}, {
					-2, 5
			}, {
					-5, 0
			}, {
					0, 0
			}, {
					8, 5
			}, {
					2, 2
			}, {
					9, 0
			}, {
					5, 3
			}
	};
	/**
	 * The left and right x ends of the star bars, used both as clip bounds and as sweep limits.
	 */
	private final int barBounds[] = {
			24, 214
	};
	private int lineWidth;
	private StarAnimation barAnim;
	private Image starLine;
	private int starPosA;
	private int starPosB;
	private boolean starReached;
	private String pageLabel;
	private byte confirmOk = 1;
	private String popupText[];
	/**
	 * Exclusive ranges: x ranges for the two soft keys and the two carousel arrows, then the y
	 * range of the arrows.
	 */
	private final int hitBoxes[][] = {
			
		  {60, 110}, {130, 180}, {27, 70}, {180, 210}, {100, 175}
	};
	private byte modeArg;
	/**
	 * Each action is allowed once per count cycle: index 0 for registration, and the modeArg index
	 * for purchases.
	 */
	private final byte limits[] = {
			1, 1, 1
	};
	private final String messages[] = {
			"\u0110\u0103ng k\u00fd tr\u00f2 ch\u01a1i", "Th\u1ee7 thu\u1eadt mua \u0111\u1ea1o c\u1ee5", "G\u1eedi. . .", "SMS", ", C\u1ea7n g\u1eedi", "\uff01", "Mua h\u00e0ng n\u1eb7ng c\u1ee7a \u0111\u1ea1o c\u1ee5"
			
	};
	private final String resultTexts[] = {
			"\u0110\u0103ng k\u00fd", "Mua", "B\u1ea1n c\u00f3", "Th\u00e0nh c\u00f4ng", "Kh\u00f4ng c\u1ea7n ph\u1ea3i \u0111\u1ec3 l\u1ea1i", "\uff01"
	};
	private String message;
	private String message2;
	private boolean smsSent;
	/**
	 * Pieces placed around the sent and remaining SMS counts in the fee texts.
	 */
	private final String smsTexts[] = {
			"Bạn đã gửi", "SMS, cần gửi", "SMS."
	};
	/**
	 * Placed around the page number and the total to build the page label.
	 */
	private final String arrows[] = {
			"<-", "/", "->"
	};

	private byte confirmNone = 0;

	/**
	 * Holds confirmNone or confirmOk; only mode 5 with showConfirm moves it past confirmNone.
	 */
	private int confirmState;
}
