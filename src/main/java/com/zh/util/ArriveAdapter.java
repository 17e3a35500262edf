/*
 * Backs a station list with letter section headers and a type-ahead filter. The constructor groups
 * the given station maps by the first ASCII letter of "en_name" and keeps that grouped list as
 * both the full list (allList) and the shown list (sationList). Alongside it sits a parallel list
 * of station names with their parentheses removed. The filter matches typed text against each
 * entry's "full_name" or station name and swaps sationList for the matches. Because the name list
 * stays index-aligned with allList, every filter pass starts from the full data.
 */
package com.zh.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zh.carbyticket.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

public class ArriveAdapter<T> extends BaseAdapter implements Filterable,
		SectionIndexer
{

	private LayoutInflater inflater;

	/**
	 * After getPy this is the same instance as sationList, until a filter result replaces
	 * sationList; the filter reads entries from here by index.
	 */
	private ArrayList<Map<String, String>> allList = new ArrayList<Map<String, String>>();// 保存所有值
	private ArrayList<Map<String, String>> mlist = new ArrayList<Map<String, String>>();// 构造函数传过来的集合
	public ArrayList<Map<String, String>> sationList;

	private int maxMatch = 10;
	public List<Set<String>> pinyinList;
	private Filter mFilter;
	private List<String> mOriginalValues;
	private List<String> mObjects;
	private final Object mLock = new Object();
	private Boolean bl = false;
	public Boolean findBl = true;

	/**
	 * 构造函数
	 * 
	 * @param context
	 *            上下文
	 * @param alllist
	 *            数据
	 * @param b
	 *            标志位
	 */
	public ArriveAdapter(final Context context, List<Map<String, String>> alllist, Boolean b)
	{
		inflater = LayoutInflater.from(context);
		// The cast requires an ArrayList; any other List implementation throws ClassCastException.
		this.mlist = (ArrayList<Map<String, String>>) alllist;
		this.bl = b;
		sationList = new ArrayList<Map<String, String>>();
		getPy();
	}

	public void getPy()
	{
		// orderList replaces sationList, so the loops below see only the grouped entries.
		orderList();
		mOriginalValues = new ArrayList<String>();
		String stationName;
		for (int i = 0; i < sationList.size(); i++)
		{
			// 取得每个地址的地名
			stationName = sationList.get(i).get("station");
			// Parentheses are removed so that typed text can match across them, e.g. "A(B)" is
			// searched as "AB".
			stationName = stationName.replace("(","").replace(")","");
			mOriginalValues.add(stationName);
		}
		allList = sationList;
		alphaIndexer = new HashMap<String, Integer>();
		// sections has one slot per row, but only rows where a new letter starts get a value; the
		// others stay null. alphaIndexer maps each letter to its starting row.
		sections = new String[sationList.size()];

		for (int i = 0; i < sationList.size(); i++)
		{
			String currentStr = getAlpha(sationList.get(i).get("en_name"));
			// 上一个汉语拼音首字母，如果不存在为" "
			String previewStr = (i - 1) >= 0 ? getAlpha(sationList.get(i - 1).get("en_name")) : " ";
			if (!previewStr.equals(currentStr))
			{
				String name = getAlpha(allList.get(i).get("en_name"));
				alphaIndexer.put(name, i);
				sections[i] = name;
			}
		}
	}

	@Override
	public Filter getFilter()
	{
		if (mFilter == null)
		{
			mFilter = new ArrayFilter();
		}
		return mFilter;
	}

	/**
	 * 获取汉字的拼音的集合
	 * 
	 * @param hanzi
	 * @return 拼音的集合
	 */
	private List<Set<String>> getHanziSpellList(List<Map<String, String>> hanzi)
	{
		// 创建存放数据装置
		List<Set<String>> listSet = new ArrayList<Set<String>>();
		mOriginalValues = new ArrayList<String>();

		PinYin4j pinyin = new PinYin4j();

		String placeName;

		for (int i = 0; i < hanzi.size(); i++)
		{
			HashMap<String, String> map = (HashMap<String, String>) hanzi.get(i);
			if (map.containsKey("city"))
			{

				placeName = map.get("city") + map.get("station").replace("(", "").replace(")", "");
			} else
			{
				placeName = map.get("station").replace("(", "").replace(")", "");
			}
			// 取得每个地址的地名
			mOriginalValues.add(placeName);
			// 得到每个地址地名拼音的集合
			listSet.add(pinyin.getPinyin(placeName));
		}
		return listSet;
	}

	@Override
	public int getCount()
	{
		return sationList.size();
	}

	@Override
	public Object getItem(int position)
	{
		return sationList.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder;

		if (convertView == null)
		{
			viewHolder = new ViewHolder();

			convertView = inflater.inflate(R.layout.item_based, null);
			viewHolder.tvCity = (TextView) convertView
					.findViewById(R.id.item_based_city);
			viewHolder.tvStation = (TextView) convertView
					.findViewById(R.id.item_based_station);
			viewHolder.tvTitle = (TextView) convertView
					.findViewById(R.id.item_based_title);
			convertView.setTag(viewHolder);
		} else
		{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		HashMap<String, String> map = (HashMap<String, String>) sationList.get(position);

		String stationName = map.get("station");
		String po = map.get("position");
		String previewStr;
		// A row starts a group when its letter differs from the previous row's. The first row
		// compares against " ", which getAlpha never returns, so it always starts a group.
		String currentStr = getAlpha(sationList.get(position).get("en_name"));
		// 上一个汉语拼音首字母，如果不存在为" "
		if ((position - 1) >= 0)
		{

			previewStr = getAlpha(sationList.get(position - 1).get("en_name"));

		} else
		{

			previewStr = " ";
		}

		viewHolder.tvCity.setText(stationName);
		// The map's "position" value is kept as the tag of the city view. The station view is
		// always blank in this adapter.
		viewHolder.tvCity.setTag(po);
		viewHolder.tvStation.setText("");
		// findBl set to false hides every header. Both branches set visibility because recycled
		// views keep the previous row's state.
		if (!previewStr.equals(currentStr) && findBl)
		{
			viewHolder.tvTitle.setVisibility(View.VISIBLE);
			viewHolder.tvTitle.setText(currentStr);
		} else
		{
			viewHolder.tvTitle.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * Returns the upper-cased first non-blank character when it is an ASCII letter, else "#". For
	 * example, " beijing" gives "B", "1st" gives "#", and null or blank gives "#".
	 */
	private String getAlpha(String str)
	{

		String sortStr;
		if (str == null)
			sortStr = "#";
		else if (str.trim().length() == 0)
			sortStr = "#";
		else
		{
			char first = str.trim().substring(0, 1).charAt(0);
			Pattern pattern = Pattern.compile("^[A-Za-z]+$");
			if (pattern.matcher(first + "").matches())
			{
				sortStr = (first + "").toUpperCase();
			} else
			{
				sortStr = "#";
			}
		}
		return sortStr;
	}

	public HashMap<String, Integer> alphaIndexer;
	public String[] sections;

	@Override
	public int getPositionForSection(int sectionIndex)
	{
		// sectionIndex is compared as a character code, so callers pass a letter such as 'B' (66);
		// '#' always maps to row 0.
		if (sectionIndex == '#')
		{
			return 0;
		} else
		{
			for (int i = 0; i < sationList.size(); i++)
			{

				String currentName = getAlpha(sationList.get(i).get("en_name"));
				char firstName = currentName.toUpperCase().charAt(0);
				// 获取name第一个拼音首字母
				if (firstName == sectionIndex)
				{// 判断
					return i;
				}
			}
		}
		// -1 means no shown row starts with that letter, which can also happen after a filter
		// leaves none.
		return -1;
	}

	@Override
	public int getSectionForPosition(int position)
	{
		return 0;
	}

	@Override
	public Object[] getSections()
	{
		return null;
	}

	@SuppressLint("DefaultLocale")
	private class ArrayFilter extends Filter
	{

		@Override
		protected FilterResults performFiltering(CharSequence prefix)
		{
			FilterResults results = new FilterResults();// 过滤结果
			ArrayList<Map<String, String>> result = new ArrayList<Map<String, String>>();
			// When there are no names, the published result is an empty list.
			if (mOriginalValues != null && mOriginalValues.size() != 0)
			{
				// Only the typed text is lower-cased here. "full_name" is searched as stored,
				// while the station name is lower-cased into valueText.
				String prefixString = prefix.toString().toLowerCase();
				ArrayList<String> hanzi = (ArrayList<String>) mOriginalValues;
				final int count = mOriginalValues.size();

				for (int i = 0; i < count; i++)
				{
					// 得到每个汉字
					String value = hanzi.get(i);
					// 不区分大小写
					String valueText = value.toString().toLowerCase();
					// 拼音全称
					String name = allList.get(i).get("full_name");

					// 输入的每个字符是否按顺序出现在拼音全称中
					Boolean isSame = true;
					// Each typed character must appear in full_name after the previous match,
					// using its first such occurrence. For example, with "beijing", "bj" matches
					// (0, then 3) but "jb" does not.
					int lastPos = 0;
					for (int m = 0; m < prefixString.length(); m++)
					{
						int in = name.indexOf(prefixString.charAt(m), lastPos);
						if (in >= 0)
						{
							lastPos = in + 1;
						} else
						{
							isSame = false;
							break;
						}
					}
					// An empty prefix skips the inner loop, so every entry passes.
					if (isSame)
					{
						// Index i is valid in allList because mOriginalValues was built from the
						// same list in the same order.
						result.add(allList.get(i));
					} else if (valueText.indexOf(prefixString) != -1)
					{
						// 地名包含输入的字符
						result.add(allList.get(i));
					}
				}

			}
			results.values = result;
			results.count = result.size();
			return results;

		}

		private String getShort(String value, String short_name)
		{
			// 如果是多音字

			if (value.indexOf("(") > 0)
			{
				value = value.replaceAll("[^(A-Z)]", "");
			} else
			{
				value = short_name.toUpperCase();
			}

			return value;
		}

		@Override
		protected void publishResults(CharSequence constraint, FilterResults results)
		{

			// Android runs performFiltering on a worker thread and publishResults on the UI
			// thread, so the shown list is swapped only here. allList keeps the full grouped list
			// for the next pass.
			sationList = (ArrayList<Map<String, String>>) results.values;// 过滤后的集合
			notifyDataSetChanged(); // 重新刷列表

		}
	}

	/**
	 * 给list按拼音排序
	 * 
	 */
	private void orderList()
	{
		// 创建临时存放排列结果的集合
		ArrayList<Map<String, String>> temlist = new ArrayList<Map<String, String>>();

		// 创建分组需要的26个字母（名称）
		String[] bucketName = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
				"S", "T", "U", "V", "W", "X", "Y", "Z" };
		// Each bucket[j] collects indexes into mlist as "@"-joined text. For example, en_name
		// values "beijing" at index 0 and "baoding" at index 3 give bucket[1] = "0@3", which keeps
		// input order within a letter.
		String[] bucket = new String[26];// 创建分组装置

		String initial;// 声明一个临时变量
		for (int i = 0; i < mlist.size(); i++)
		{
			// An initial of "#" matches no bucket, so entries whose en_name is missing or does not
			// start with an ASCII letter are left out of sationList.
			initial = getAlpha(((HashMap<String, String>) mlist.get(i)).get("en_name"));// 取得每条记录的首字母
			for (int j = 0; j < bucketName.length; j++)
			{
				if (initial.equals(bucketName[j]))
				{
					if (bucket[j] != null && !bucket[j].equals(""))
					{// 将序号添加到对应的分组中
						bucket[j] = bucket[j] + "@" + String.valueOf(i);
					} else
					{
						bucket[j] = String.valueOf(i);
					}

					break;
				}
			}
		}
		// Buckets are read from A to Z, which produces a list grouped by letter but not sorted
		// within each letter.
		for (int i = 0; i < bucket.length; i++)
		{
			if (bucket[i] != null)
			{
				String[] va = bucket[i].split("@");
				for (int j = 0; j < va.length; j++)
				{
					int num = Integer.parseInt(va[j]);
					temlist.add(mlist.get(num));
				}
			}
		}
		sationList = temlist;
	}

	/**
	 * viewholder类
	 * 
	 */
	public class ViewHolder
	{
		public TextView tvTitle;
		public TextView tvStation;
		public TextView tvCity;
	}
}
