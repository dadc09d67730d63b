/*
 * Robolectric tests for the merchant's income screens: the balance overview, the withdrawal
 * application and cash-out form, the account flow list with its date filters and paging, and the
 * forms that save an Alipay or bank account with an SMS code. Each test first logs in user "1"
 * from the server store. It then drives the real activities by tapping views and picker dialogs,
 * and checks both the screen text and what the server store recorded. Screens opened by an
 * activity are rebuilt from the intent it started, and SMS codes are read back from the store's
 * smsCodes list.
 */
package com.alneto.motwonhomesh;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alneto.motwonhomesh.bean.UserBean;
import com.alneto.motwonhomesh.businessmodel.mine.income.AccountFlowActivity;
import com.alneto.motwonhomesh.businessmodel.mine.income.ApplicationWithdrawalActivity;
import com.alneto.motwonhomesh.businessmodel.mine.income.CashWithdrawalActivity;
import com.alneto.motwonhomesh.businessmodel.mine.income.IncomeWithdrawlActivity;
import com.alneto.motwonhomesh.businessmodel.mine.income.SetAccountActivity;
import com.alneto.motwonhomesh.businessmodel.mine.income.SetAlipayAccountActivity;
import com.alneto.motwonhomesh.businessmodel.mine.income.SetBankAccountActivity;
import com.alneto.motwonhomesh.utils.CommonUtils;
import com.alneto.motwonhomesh.utils.DateUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yyydjk.library.DropDownMenu;

import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class IncomeTest extends AppHarness {

    @Before
    public void logIn() {
        // Loads the seeded user record into the app's session before every test, so every screen
        // built later runs as that logged-in user.
        CommonUtils.setUserData(new Gson().fromJson(server.store.get("users", "1"), UserBean.class));
    }

    @Test
    public void withdrawLowersTheBalanceAndWritesTheFlow() {
        IncomeWithdrawlActivity income = Robolectric.buildActivity(IncomeWithdrawlActivity.class).setup().get();
        // The amounts arrive from the server, so the test waits for the first one before checking
        // the second.
        waitUntil(() -> text(income, R.id.money_no_tv).equals("1280.0"));
        assertEquals("320.0", text(income, R.id.use_money_tv));

        click(income.findViewById(R.id.no_withdrawl_lv));
        ApplicationWithdrawalActivity apply = next(income, ApplicationWithdrawalActivity.class);
        assertEquals("1280.0", text(apply, R.id.money1_tv));
        // status_tv stays hidden for the 1280.0 passed on here; the refusal test passes 99.5 as
        // nomoney and sees it shown.
        assertEquals(View.GONE, apply.findViewById(R.id.status_tv).getVisibility());

        click(apply.findViewById(R.id.withdrawal_tv));
        CashWithdrawalActivity cash = next(apply, CashWithdrawalActivity.class);
        // Tapping withdrawal_tv on the cash form fills money_tv with the whole amount passed in,
        // 1280.0, before the test overwrites it with 280.
        click(cash.findViewById(R.id.withdrawal_tv));
        assertEquals("1280.0", text(cash, R.id.money_tv));
        ((EditText) cash.findViewById(R.id.money_tv)).setText("280");
        click(cash.findViewById(R.id.select_account));
        // Row 0 of the account picker is the Alipay choice, as the label check below confirms.
        pick(0);
        assertEquals("支付宝", text(cash, R.id.select_account));
        click(cash.findViewById(R.id.add_tv));
        waitUntil(cash::isFinishing);
        assertEquals(cash.getString(R.string.shop_text125), ShadowToast.getTextOfLatestToast());

        // The newest balanceLog entry is the last in the list. Withdrawing 280 records an amount
        // of -280, and the reopened overview expects 1280.0 - 280 = 1000.0.
        JsonElement entry = server.store.list("balanceLog").get(server.store.list("balanceLog").size() - 1);
        assertEquals("提现到支付宝", entry.getAsJsonObject().get("name").getAsString());
        assertEquals(-280, entry.getAsJsonObject().get("amount").getAsInt());
        IncomeWithdrawlActivity again = Robolectric.buildActivity(IncomeWithdrawlActivity.class).setup().get();
        waitUntil(() -> text(again, R.id.money_no_tv).equals("1000.0"));
    }

    @Test
    public void withdrawalChecksAndRefusals() {
        Intent low = new Intent().putExtra("nomoney", 99.5);
        ApplicationWithdrawalActivity apply = Robolectric.buildActivity(ApplicationWithdrawalActivity.class, low).setup().get();
        assertEquals(View.VISIBLE, apply.findViewById(R.id.status_tv).getVisibility());

        CashWithdrawalActivity cash = Robolectric.buildActivity(CashWithdrawalActivity.class,
                new Intent().putExtra("money", 1280.0)).setup().get();
        // An empty amount gives shop_text112, and the amount 2000 with no account chosen gives
        // shop_text115; both are checked straight after the click, with no wait.
        click(cash.findViewById(R.id.add_tv));
        assertEquals(cash.getString(R.string.shop_text112), ShadowToast.getTextOfLatestToast());
        ((EditText) cash.findViewById(R.id.money_tv)).setText("2000");
        click(cash.findViewById(R.id.add_tv));
        assertEquals(cash.getString(R.string.shop_text115), ShadowToast.getTextOfLatestToast());

        click(cash.findViewById(R.id.select_account));
        pick(0);
        // Once an account is chosen, the 2000 request reaches the server, whose refusal arrives
        // later as a toast, so this check waits for it.
        click(cash.findViewById(R.id.add_tv));
        waitUntil(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) cash.findViewById(R.id.money_tv)).setText("100");
        click(cash.findViewById(R.id.select_account));
        pick(1);
        assertEquals("银行卡", text(cash, R.id.select_account));
        click(cash.findViewById(R.id.add_tv));
        // Choosing the bank-card row (1) is refused by the server as well. The screen stays open
        // and the wallet's valid balance is still 1280.0.
        waitUntil(() -> "请先设置银行卡".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cash.isFinishing());
        assertEquals(1280.0, server.store.db.getAsJsonObject("wallet").get("valid").getAsDouble(), 0);
    }

    @Test
    public void flowFiltersByDate() {
        // Moves two seeded entries to fixed offsets from today: 46 to one day back and 45 to five
        // days back. The three-day filter then keeps one row and the seven-day filter keeps two.
        server.store.get("balanceLog", "46").addProperty("date", DateUtils.getOldDate(-1) + " 10:00");
        server.store.get("balanceLog", "45").addProperty("date", DateUtils.getOldDate(-5) + " 10:00");
        AccountFlowActivity flow = Robolectric.buildActivity(AccountFlowActivity.class).setup().get();
        RecyclerView list = flow.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("750.0", text(flow, R.id.in_money_tv));
        assertEquals("200.0", text(flow, R.id.out_money_tv));

        DropDownMenu menu = flow.findViewById(R.id.dropDownMenu);
        // The first tab of the DropDownMenu is the date filter. Tapping it opens the menu, and
        // picking an option closes it and writes the chosen range into the tab.
        TextView tab = (TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(0);
        tab.performClick();
        flow.findViewById(R.id.three_tv).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("订单收入 肩颈调理"), rows(list));
        assertEquals(DateUtils.getOldDate(-3) + " 至 " + DateUtils.getOldDate(0), tab.getText().toString());
        assertFalse(menu.isShowing());

        tab.performClick();
        flow.findViewById(R.id.sevent_tv).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        // Widening to seven days brings in the five-days-back entry as well, giving two rows and a
        // total income of 226.0.
        assertEquals("226.0", text(flow, R.id.in_money_tv));

        tab.performClick();
        // DatePickerDialog months are zero-based, so month 9 is shown as the tenth month in
        // start_time_tv.
        pickDate(flow.findViewById(R.id.start_time_tv), 2026, 9, 1);
        pickDate(flow.findViewById(R.id.end_time_tv), 2026, 9, 31);
        assertEquals("2026-10-01", text(flow, R.id.start_time_tv));
        flow.findViewById(R.id.confirm_tv).performClick();
        // The custom range returns three entries, one of them the withdrawal row, with 326.0
        // counted as income.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList("提现到支付宝", "订单收入 肩颈调理", "订单收入 全身推拿"), rows(list));
        assertEquals("326.0", text(flow, R.id.in_money_tv));
        assertEquals("2026-10-01 至 2026-10-31", tab.getText().toString());

        tab.performClick();
        // all_tv clears the filter, bringing back all six rows and resetting the tab label.
        flow.findViewById(R.id.all_tv).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 6);
        assertEquals("全部", tab.getText().toString());
    }

    @Test
    public void flowLoadsMorePagesAndRefreshes() {
        // Adds eight entries of 100 each, dated on consecutive days, to the six seeded ones,
        // giving 14 in total. The first page shows 10 and one load-more brings the other 4.
        for (int i = 1; i <= 8; i++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("name", "订单收入 " + i);
            entry.addProperty("date", "2026-09-0" + i + " 12:00");
            entry.addProperty("amount", 100);
            server.store.add("balanceLog", entry);
        }
        AccountFlowActivity flow = Robolectric.buildActivity(AccountFlowActivity.class).setup().get();
        RecyclerView list = flow.findViewById(R.id.recyclerview);
        SmartRefreshLayout refresh = flow.findViewById(R.id.refresh);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);

        // A failed page is asked for again on the next load-more.
        refusing("POST /api/pay/officeBalanceLog", () -> {
            refresh.autoLoadmore();
            waitUntil(AppHarness::refused);
        });
        // After the refused request, the loading state has to end before a second load-more can
        // start.
        waitUntil(() -> !refresh.isLoading());
        refresh.autoLoadmore();
        waitUntil(() -> !refresh.isLoading());
        assertEquals(14, list.getAdapter().getItemCount());
        // The added entry with the earliest date is expected last, at index 13.
        assertEquals("订单收入 1", rows(list).get(13));

        // Removing entry 41 and refreshing starts again from the first page, so the list shrinks
        // back to a single page of 10.
        server.store.remove("balanceLog", "41");
        refresh.autoRefresh();
        waitUntil(() -> !refresh.isRefreshing());
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("1352.0", text(flow, R.id.in_money_tv));
    }

    @Test
    public void alipayAccountIsSavedWithSmsCode() {
        SetAlipayAccountActivity alipay = Robolectric.buildActivity(SetAlipayAccountActivity.class).setup().get();
        // The form is prefilled from the saved account, so the test waits for the name before
        // editing.
        waitUntil(() -> text(alipay, R.id.name_et).equals("陈悦"));
        assertEquals("yuexiang@example.com", text(alipay, R.id.account_et));
        assertEquals("13800000001", text(alipay, R.id.mobile_tv));

        ((EditText) alipay.findViewById(R.id.account_et)).setText("chenyue@example.com");
        ((EditText) alipay.findViewById(R.id.valid_et)).setText(requestCode(alipay));
        click(alipay.findViewById(R.id.add_tv));
        waitUntil(alipay::isFinishing);
        assertEquals(alipay.getString(R.string.order_text53), ShadowToast.getTextOfLatestToast());
        // Saving edits the existing account 31 instead of adding one: the store still has a single
        // account, now with the new address.
        assertEquals(1, server.store.list("accounts").size());
        assertEquals("chenyue@example.com", server.store.get("accounts", "31").get("account").getAsString());
    }

    @Test
    public void alipayFormChecksAndWrongCode() {
        SetAlipayAccountActivity alipay = Robolectric.buildActivity(SetAlipayAccountActivity.class).setup().get();
        waitUntil(() -> text(alipay, R.id.name_et).equals("陈悦"));
        ((EditText) alipay.findViewById(R.id.name_et)).setText("");
        // Each gap is caught locally, in form order. An empty name gives shop_text57 and an empty
        // account gives shop_text59. A missing code gives shop_text63, and a code typed before one
        // was requested gives shop_text122.
        click(alipay.findViewById(R.id.add_tv));
        assertEquals(alipay.getString(R.string.shop_text57), ShadowToast.getTextOfLatestToast());
        ((EditText) alipay.findViewById(R.id.name_et)).setText("陈悦");
        ((EditText) alipay.findViewById(R.id.account_et)).setText("");
        click(alipay.findViewById(R.id.add_tv));
        assertEquals(alipay.getString(R.string.shop_text59), ShadowToast.getTextOfLatestToast());
        ((EditText) alipay.findViewById(R.id.account_et)).setText("chenyue@example.com");
        click(alipay.findViewById(R.id.add_tv));
        assertEquals(alipay.getString(R.string.shop_text63), ShadowToast.getTextOfLatestToast());
        ((EditText) alipay.findViewById(R.id.valid_et)).setText("123456");
        click(alipay.findViewById(R.id.add_tv));
        assertEquals(alipay.getString(R.string.shop_text122), ShadowToast.getTextOfLatestToast());

        // The next line picks a code that is sure to differ from the one sent: 222222 when the
        // sent code is 111111, otherwise 111111.
        String code = requestCode(alipay);
        ((EditText) alipay.findViewById(R.id.valid_et)).setText(code.equals("111111") ? "222222" : "111111");
        click(alipay.findViewById(R.id.add_tv));
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(alipay.isFinishing());
        // The refused save leaves the stored account address unchanged.
        assertEquals("yuexiang@example.com", server.store.get("accounts", "31").get("account").getAsString());
    }

    @Test
    public void bankAccountIsSavedWithTheProvincePicker() {
        SetBankAccountActivity bank = Robolectric.buildActivity(SetBankAccountActivity.class).setup().get();
        // Submitting the empty bank form is refused locally with shop_text68.
        click(bank.findViewById(R.id.add_tv));
        assertEquals(bank.getString(R.string.shop_text68), ShadowToast.getTextOfLatestToast());

        click(bank.findViewById(R.id.select_privince));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        // The province picker lists six rows; row 2 is the one saved as the province.
        assertEquals(6, pickerRows());
        pick(2);
        assertEquals("广东省", text(bank, R.id.select_privince));
        ((EditText) bank.findViewById(R.id.city_et)).setText("深圳市");
        Dialog provinces = ShadowDialog.getLatestDialog();
        // Taps select_kaihuhang repeatedly until a dialog other than the province picker is the
        // latest one.
        waitUntil(() -> {
            click(bank.findViewById(R.id.select_kaihuhang));
            return ShadowDialog.getLatestDialog() != provinces;
        });
        pick(3);
        assertEquals("招商银行", text(bank, R.id.select_kaihuhang));
        ((EditText) bank.findViewById(R.id.kaihu_zhi_et)).setText("深圳南山支行");
        ((EditText) bank.findViewById(R.id.ka_number_et)).setText("6225880123456789");
        ((EditText) bank.findViewById(R.id.account_name_et)).setText("陈悦");
        ((EditText) bank.findViewById(R.id.yzm_et)).setText(requestCode(bank));
        click(bank.findViewById(R.id.add_tv));
        waitUntil(bank::isFinishing);
        assertEquals(bank.getString(R.string.order_text53), ShadowToast.getTextOfLatestToast());
        // The bank card becomes the second account (index 1), stored with type 2 and each picked
        // or typed part in its own field.
        JsonObject saved = server.store.list("accounts").get(1).getAsJsonObject();
        assertEquals(2, saved.get("type").getAsInt());
        assertEquals("广东省 深圳市 招商银行 深圳南山支行 6225880123456789", String.join(" ", saved.get("province").getAsString(),
                saved.get("city").getAsString(), saved.get("bank").getAsString(), saved.get("branchBank").getAsString(),
                saved.get("account").getAsString()));

        // a second visit loads the saved card, and its province picker still lists the provinces
        SetBankAccountActivity again = Robolectric.buildActivity(SetBankAccountActivity.class).setup().get();
        waitUntil(() -> text(again, R.id.select_privince).equals("广东省"));
        assertEquals("6225880123456789", text(again, R.id.ka_number_et));
        Dialog before = ShadowDialog.getLatestDialog();
        click(again.findViewById(R.id.select_privince));
        waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        // Reopening the saved card keeps the same six provinces, and row 3 now replaces the
        // province in the field.
        assertEquals(6, pickerRows());
        pick(3);
        assertEquals("浙江省", text(again, R.id.select_privince));
    }

    @Test
    public void accountChoicesOpenTheirScreensAndWeChatShowsItsFailure() {
        SetAccountActivity choices = Robolectric.buildActivity(SetAccountActivity.class).setup().get();
        click(choices.findViewById(R.id.alipy_tv));
        // getNextStartedActivity removes each recorded intent as it returns it, so each tap's
        // intent is checked right after that tap.
        assertEquals(SetAlipayAccountActivity.class.getName(), shadowOf(choices).getNextStartedActivity().getComponent().getClassName());
        click(choices.findViewById(R.id.bank_tv));
        assertEquals(SetBankAccountActivity.class.getName(), shadowOf(choices).getNextStartedActivity().getComponent().getClassName());
        click(choices.findViewById(R.id.weixin_tv));
        // String.valueOf keeps the poll from failing on a null toast text before any toast has
        // shown.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("失败："));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("未安装"));
    }

    // ---- helpers ----

    /** Starts the screen the activity asked for, with its intent. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Takes the intent the activity recorded as started, checks its target class and builds
        // that screen from it, so its extras reach the next screen as they do in the app.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Solves the puzzle with the stand-in's answer and returns the SMS code it sent. */
    private static String requestCode(Activity screen) {
        // Tapping yam_tv opens the block puzzle. Once it is solved, the label turns into digits
        // followed by s, which signals that the code was sent.
        click(screen.findViewById(R.id.yam_tv));
        solvePuzzle();
        waitUntil(() -> text(screen, R.id.yam_tv).matches("\\d+s"));
        // The newest SMS code is the last element of smsCodes, and it must have gone to the
        // logged-in user's number.
        List<JsonElement> sms = new ArrayList<>();
        server.store.list("smsCodes").forEach(sms::add);
        JsonObject last = sms.get(sms.size() - 1).getAsJsonObject();
        assertEquals("13800000001", last.get("mobile").getAsString());
        return last.get("code").getAsString();
    }

    private static int pickerRows() {
        // Counts the rows of the first ListView inside the latest dialog, or gives -1 when that
        // dialog has none.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), v -> v instanceof ListView)
                .map(v -> ((ListView) v).getAdapter().getCount()).orElse(-1);
    }

    /** Taps a row of the open options picker's first column, then 确定. */
    private static void pick(int row) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ListView column = (ListView) find(root, v -> v instanceof ListView).get();
        // Builds the row view from the adapter and clicks it, without laying out the list.
        column.getAdapter().getView(row, null, column).performClick();
        find(root, v -> v instanceof TextView && ((TextView) v).getText().toString().equals("确定")).get().performClick();
    }

    private static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, and the positive button applies the choice to the
        // field that opened the dialog.
        dialog.updateDate(year, month, day);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The names in the list's rows, after a layout pass. */
    private static List<String> rows(RecyclerView list) {
        // Measuring and laying out at 1080 by 20000 pixels makes the RecyclerView bind rows down
        // that whole height, so getChildCount covers the list rather than a small visible part.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name_tv)).getText().toString());
        }
        return names;
    }

    private static java.util.Optional<View> find(View view, Predicate<View> test) {
        // Searches depth-first, parent before children, and returns the first match or empty.
        if (test.test(view)) return java.util.Optional.of(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                java.util.Optional<View> found = find(((ViewGroup) view).getChildAt(i), test);
                if (found.isPresent()) return found;
            }
        }
        return java.util.Optional.empty();
    }
}
