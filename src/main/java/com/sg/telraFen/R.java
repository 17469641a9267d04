package com.sg.telraFen;

public final class R {

	public static final class id {

		public static final int fl_root = 0x7f070060;
		public static final int webview = 0x7f070134;
        public static final int textView = 0x7f0700ef;
	    public static final int btn_back = 0x7f070032;

		public static final int yhxyTxt = 0x7f07013e;
		public static final int imageView1 = 0x7f07006c;

		public static final int xyTxt = 0x7f07013b;
		public static final int xytitle = 0x7f07013d;
		public static final int xyfl = 0x7f07013c;
		
		public static final int btnJj = 0x7f07002f;
		public static final int btnTy = 0x7f070030;
		public static final int btnClose = 0x7f07002e;
		
		public static final int myconfirm_cancle = 0x7f070096;
		public static final int myconfirm_sure = 0x7f070098;
		public static final int myconfirm_contxt = 0x7f070097;

		private id() {
		}
	}

	public static final class color {
		public static final int dimgrey = 0x7f04002e;
		public static final int azure = 0x7f04001a;

		private color() {
		}
	}

	public static final class drawable {
		public static final int popup_bg = 0x7f0600bc;
		public static final int yhxy_kuang = 0x7f0600c2;
		public static final int bg = 0x7f060054;
		public static final int ic_arrow_back_black_50dp = 0x7f06005c;
		
		
		public static final int dialog_bg = 0x7f060057;
        public static final int dialog_sure = 0x7f060059;
        public static final int dialog_deny = 0x7f060058;
        public static final int yhxy_jujue = 0x7f0600c1;
        public static final int yhxy_tongyi = 0x7f0600c4;
		public static final int yhxy_close = 0x7f0600c0;
        
        public static final int yhxy_kuang_portrait = 0x7f0600c3;

		private drawable() {
		}
	}

	public static final class layout {
		public static final int yhxy = 0x7f09005a;
		public static final int yhxyportrait = 0x7f09005b;
		public static final int dialog_view_permission = 0x7f09001f;
        public static final int dialog_view_privacy = 0x7f090020;
        
		public static final int protocol_webview = 0x7f090054;

		private layout() {
		}
	}

	public static final class style {

		public static final int SGDialogStyle = 0x7f0c00c2;

		private style() {
		}
	}

	public static final class string {
		public static final int yhxy = 0x7f0b00c0;

		private string() {
		}
	}

    private R() {
    }
}
