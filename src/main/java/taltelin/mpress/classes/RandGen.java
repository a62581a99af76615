/*
 * Builds text made of lines of distinct numbers from 1 to 40, with numbers separated by spaces and
 * each line ending in a newline. A counter per number, shared by all lines of one call, caps how
 * many lines a number can appear in. gen makes count lines of random length with a cap given by
 * the caller. gen2 makes 21 lines of twelve numbers each, with a cap of 7, and uses a value from a
 * fixed list for each line to choose which numbers are accepted.
 */
package taltelin.mpress.classes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Random;

public class RandGen {
    public static String gen(int exNumber, int count, int maximum, int randomize) {
        HashMap<Integer, Integer> nmap = new HashMap<>();
        // Counters for all 40 numbers start at 0 and last for the whole call, so with randomize 2
        // no number appears in more than two lines.
        for (int i = 1; i <= 40; i++) nmap.put(i, 0);
        StringBuilder N = new StringBuilder();
        for (int i = 0; i < count; i++) {
            ArrayList<Integer> nums = new ArrayList<>();
            Random rand = new Random();
            // The line length is drawn once per line.
            int size = getFlactNumber(maximum) + exNumber;
            // The loop ends only when enough numbers are still below the cap, so size must not
            // exceed 40 or the count of numbers whose counter is under randomize.
            while (nums.size() < size) {
                int n = rand.nextInt(40) + 1;
                Integer mx = nmap.get(n);
                if (!nums.contains(n) && mx < randomize) {
                    nums.add(n);
                    nmap.put(n, nmap.get(n) + 1);
                }
            }
            for (int k = 0; k < nums.size(); k++) {
                // A space goes before every number except the very first of the output, so lines
                // after the first start with a space, as in "3 17\n 5 9\n".
                if (!N.toString().equals("")) {
                    N.append(" ");
                }
                N.append(nums.get(k));
            }
            N.append("\n");
        }
        return N.toString();

    }

    /**
     * Returns a value from 0 to max inclusive; max must be at least 0 because nextInt needs a
     * positive bound.
     */
    private static int getFlactNumber(int max){
        return new Random().nextInt(max+1);
    }

    public static String gen2() {
        ArrayList<Integer> group1 = new ArrayList<>();
        ArrayList<Integer> group2 = new ArrayList<>();
        ArrayList<Integer> group3 = new ArrayList<>();
        HashMap<Integer, Integer> nmap = new HashMap<>();
        for (int i = 1; i <= 40; i++) nmap.put(i, 0);
        for (int i = 1; i <= 40; i++) group1.add(i);
        // Twenty-one entries, so gen2 always produces 21 lines.
        Integer[] balance = new Integer[]{2, 1, 2, 3, 3, 2, 3, 2, 2, 2, 3, 2, 3, 3, 2, 3, 2, 2, 3, 3, 3};
        ArrayList<Integer> balanceList = new ArrayList<>(Arrays.asList(balance));
        StringBuilder N = new StringBuilder();
        for (int i = 0; i < balanceList.size(); i++) {
            ArrayList<Integer> nums = new ArrayList<>(); //результирующий массив
            Random rand = new Random();
            int b = balanceList.get(i);
            // Twelve distinct numbers per line, each number allowed in at most 7 lines overall.
            while (nums.size() < 12) {
                int n = rand.nextInt(40) + 1; //рандомно выбираем число
                Integer mx = nmap.get(n); //получаем соответственный этому числу счетчик
                if (!nums.contains(n) && mx < 7) {
                    int size = nums.size();
                    if (b == 1) {
                        if (group1.contains(n) || group2.contains(n)) nums.add(n);
                    } else if (b == 2) {
                        nums.add(n);
                    } else {
                        if (group2.contains(n) || group3.contains(n)) nums.add(n);
                    }
                    if (nums.size() > size) nmap.put(n, nmap.get(n) + 1); //каждый раз когда число попадает в нормальную выборку, увеличиваем его счетчик
                }
            }
            for (int k = 0; k < nums.size(); k++) {
                if (!N.toString().equals("")) {
                    N.append(" ");
                }
                N.append(nums.get(k));
            }
            N.append("\n");
        }
        return N.toString();
    }
}
