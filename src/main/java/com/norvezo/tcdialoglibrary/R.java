package com.norvezo.tcdialoglibrary;

public final class R {
	private R() {}

	public static final class style {
		private style() {}

		public static final int CommonDialog = 2131624111;
		public static final int DialogWithOutAnimation = 2131624113;
		public static final int IphoneDialog = 2131624114;
		public static final int input_dialog = 2131624339;
		public static final int line_dialog = 2131624340;
		public static final int line_tip_dialog = 2131624341;
		public static final int room_dialog = 2131624346;
		public static final int tip_stype = 2131624348;
		public static final int tipdialog_btn = 2131624349;
		public static final int tipdialog_btns_container = 2131624350;
		public static final int tipdialog_container = 2131624351;
		public static final int tipdialog_content = 2131624352;
		public static final int tipdialog_title = 2131624353;
		public static final int tipdialogonebtn_confirm = 2131624354;
		public static final int windowAnimation = 2131624355;
		public static final int wrap_fill = 2131624356;
		public static final int wrap_wrap = 2131624357;
	}

	public static final class string {
		private string() {}

		public static final int app_name = 2131558447;
		public static final int confirm = 2131558460;
		public static final int global_cancel = 2131558477;
		public static final int global_tip = 2131558478;
		public static final int update_notice_title = 2131558508;
	}

	public static final class layout {
		private layout() {}

		public static final int dialog_tip = 2131361844;
		public static final int dialog_tip_onebutton = 2131361845;
	}

	public static final class id {
		private id() {}

		public static final int btn_cancel = 2131230791;
		public static final int btn_confirm = 2131230792;
		public static final int txt_content = 2131231159;
		public static final int txt_title = 2131231161;
	}

	public static final class drawable {
		private drawable() {}

		public static final int bg_btn_left_choice_corners = 2131165283;
		public static final int bg_btn_left_corners = 2131165284;
		public static final int bg_btn_left_dialog_selector = 2131165285;
		public static final int bg_btn_right_choice_corners = 2131165286;
		public static final int bg_btn_right_corners = 2131165287;
		public static final int bg_btn_right_dialog_selector = 2131165288;
		public static final int bg_btn_save_portrait = 2131165289;
		public static final int bg_dialog_bottom_selector = 2131165293;
		public static final int bg_room_userinfodialog = 2131165297;
		public static final int bg_tipdialog_top = 2131165298;
		public static final int btn_save_portrait_p = 2131165300;
		public static final int btn_startlive_p = 2131165301;
	}

	public static final class dimen {
		private dimen() {}

		public static final int dialog_mini_width = 2131099783;
		public static final int global_line_height = 2131099799;
		public static final int room_user_follow_btn_height = 2131099831;
		public static final int tip_dialog_bg_corner = 2131099837;
	}

	public static final class color {
		private color() {}

		public static final int black = 2131034145;
		public static final int createroom_start_live = 2131034190;
		public static final int global_text_left_cell = 2131034236;
		public static final int line_setting = 2131034241;
		public static final int line_tip_dialog = 2131034242;
		public static final int room_btn_follow = 2131034276;
		public static final int save_portrait_pressed = 2131034277;
		public static final int tip_dialog_content = 2131034299;
		public static final int tip_dialog_top = 2131034300;
		public static final int transparent = 2131034305;
		public static final int white = 2131034308;
	}
}
